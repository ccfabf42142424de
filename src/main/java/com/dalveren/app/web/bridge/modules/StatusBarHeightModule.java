/*
 * Answers the STATUS_BAR_HEIGHT web bridge call by reading the current status bar height from the
 * application component's status bar controller. It resolves the caller's promise with a JSON
 * object that holds the height under status_bar_height. onInit sets nothing up, and the incoming
 * message is not read.
 */
package com.dalveren.app.web.bridge.modules;

import android.content.Context;

import com.google.gson.JsonObject;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.web.bridge.WebBridgeModule;
import com.dalveren.app.web.bridge.WebPromise;
import com.dalveren.log.LogUtil;

public class StatusBarHeightModule extends WebBridgeModule {
    public static final String TAG = "StatusBarHeightModule";
    public static final String STATUS_BAR_HEIGHT = "STATUS_BAR_HEIGHT";

    public static final String KEY_FOR_STATUS_BAR_HEIGHT = "status_bar_height";

    public StatusBarHeightModule(Context context) {
        super(context);
    }

    @Override
    public void onInit() {

    }

    @Override
    public void onBridgeInvoked(Object message) {
        Context context = getContext();
        WebPromise promise = getPromise();
        // If either the promise or the context is missing, no reply is sent at all, so the web
        // side's promise is left unresolved.
        if (promise != null && context != null) {
            int statusBarHeight = ShopeeApplication.get().getComponent().statusBarAddon().getStatusBarController().getStatusBarHeight(context);
            LogUtil.info(TAG, "get status bar height: " + statusBarHeight);
            JsonObject object = new JsonObject();
            object.addProperty(KEY_FOR_STATUS_BAR_HEIGHT, statusBarHeight);
            promise.resolve(object);
        }

    }

    @Override
    public String getBridgeName() {
        return STATUS_BAR_HEIGHT;
    }
}
