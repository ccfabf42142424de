/*
 * Hosts a React view inside a plain Android activity by delegating to a controller and a view
 * obtained from the SDK registry's React factory. onCreate builds the controller first, then
 * passes it to the factory to build the view for a fixed bundle entry point, and sets that view as
 * the content. Every lifecycle, result and permission-result callback calls super first and then
 * forwards to the controller; pause, resume and destroy also reach the view. All accessor methods
 * read through reactController, so none may run before onCreate assigns it.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.dalveren.addon.permissions.PermissionManager.PermissionResultCallback;
import com.dalveren.addon.permissions.bridge.react.PermissionReactBridge;
import com.dalveren.addon.permissions.proto.PermissionRequest;
import com.dalveren.react.sdk.activity.IReactHost;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper;
import com.dalveren.sdk.modules.ui.react.ReactView;
import com.dalveren.sdk.modules.ui.react.ReactViewHandler;
import com.dalveren.sdk.modules.ui.react.ReactViewHost;

public class ReactHostActivity extends Activity implements IReactHost, ReactViewHost, PermissionReactBridge {

    /**
     * Assigned in onCreate, and every interface method and callback here delegates to it, so it
     * stays null until then.
     */
    public ReactViewHandler reactController;
    public ReactView reactView;

    @Override
    public Activity getContext() {
        return this.reactController.getContext();
    }

    @Override
    public ReactBaseModuleHelper getHelper(String key) {
        return (ReactBaseModuleHelper) this.reactController.getHelper(key);
    }

    @Override
    public int getReactTag() {
        return this.reactController.getReactTag();
    }

    @Override
    public Object getShopeeHost() {
        return this.reactController.getShopeeHost();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.reactController.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        com.dalveren.sdk.modules.app.react.ReactFactory factory = com.dalveren.sdk.SdkRegistry.getModules().getReactModule();
        this.reactController = factory.createReactHost(this);
        // The view is built from the controller made on the previous line, so that line must come
        // first; an empty JSON object is passed as its initial data.
        this.reactView = factory.createReactView(this, this.reactController, "@shopee-rn/feed/HOME", new JsonObject());
        this.setContentView(this.reactView.getView());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.reactController.onDestroy();
        this.reactView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.reactController.onPause();
        this.reactView.onHideView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.reactController.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.reactController.onResume();
        this.reactView.onShowView();
    }

    @Override
    public void putHelper(String key, ReactBaseModuleHelper helper) {
        this.reactController.putHelper(key, helper);
    }

    @Override
    public void requestPermissions(PermissionRequest permissions, @NonNull PermissionResultCallback callback) {
        // The controller takes the permission list and popup text as separate arguments, so the
        // request is unpacked here and the callback is passed on unchanged.
        this.reactController.requestPermissions(permissions.getPermissionList(), permissions.getPopupText(), callback);
    }
}
