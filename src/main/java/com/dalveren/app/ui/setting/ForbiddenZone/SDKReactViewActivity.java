/*
 * Hosts one fixed React page, the @shopee-rn/feed/HOME module with empty props, through the SDK's
 * React module. onCreate builds a host delegate and then a view bound to that delegate. Lifecycle
 * callbacks, activity results and permission results are forwarded to this pair. Every host
 * interface method is answered by the delegate.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.dalveren.luban.LuBanActivity;
import com.dalveren.react.sdk.activity.IReactHost;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper;
import com.dalveren.sdk.SdkRegistry;

public class SDKReactViewActivity extends LuBanActivity implements IReactHost, com.dalveren.sdk.modules.ui.react.ReactViewHost, com.dalveren.addon.permissions.bridge.react.PermissionReactBridge {
    public com.dalveren.sdk.modules.ui.react.ReactViewHandler reactDelegate;
    public com.dalveren.sdk.modules.ui.react.ReactView reactView;

    public SDKReactViewActivity() {
        super(0);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        this.reactDelegate.onActivityResult(this, i, i2, intent);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        com.dalveren.sdk.modules.app.react.ReactFactory reactModule = SdkRegistry.getModules().getReactModule();
        com.dalveren.sdk.modules.ui.react.ReactViewHandler delegate = reactModule.createReactHost(this);
        // The delegate must exist before the view, because the view is created with it.
        this.reactDelegate = delegate;
        com.dalveren.sdk.modules.ui.react.ReactView view = reactModule.createReactView(this, delegate, "@shopee-rn/feed/HOME", new JsonObject());
        this.reactView = view;
        // Both fields are set only here, so lifecycle forwarding or host methods called before
        // onCreate would hit null.
        setContentView(view.getView());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The delegate is torn down before the view.
        this.reactDelegate.onDestroy();
        this.reactView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.reactDelegate.onPause();
        // Pausing hides the view, and onResume shows it again.
        this.reactView.onHideView();
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        this.reactDelegate.onRequestPermissionsResult(i, strArr, iArr);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.reactDelegate.onResume();
        this.reactView.onShowView();
    }

    @Override
    public void requestPermissions(com.dalveren.addon.permissions.proto.PermissionRequest request, @NonNull com.dalveren.addon.permissions.PermissionManager.PermissionResultCallback callback) {
        // The proto request is split into its permission list and its popup text for the delegate's
        // call.
        this.reactDelegate.requestPermissions(request.getPermissionList(), request.getPopupText(), callback);
    }

    @Override
    public Activity getContext() {
        // The context comes from the delegate instead of returning this activity directly.
        return this.reactDelegate.getContext();
    }

    @Override
    public Object getShopeeHost() {
        return this.reactDelegate.getShopeeHost();
    }

    @Override
    public int getReactTag() {
        return this.reactDelegate.getReactTag();
    }

    @Override
    public void putHelper(String str, ReactBaseModuleHelper reactBaseModuleHelper) {
        this.reactDelegate.putHelper(str, reactBaseModuleHelper);
    }

    @Override
    public ReactBaseModuleHelper getHelper(String str) {
        // The delegate's result is cast, so a helper stored under this key with another type fails
        // here.
        return (ReactBaseModuleHelper) this.reactDelegate.getHelper(str);
    }
}
