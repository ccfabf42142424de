package com.dalveren.app.web.bridge.modules;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.google.gson.JsonObject;
import com.dalveren.addon.common.ApiResponse;
import com.dalveren.app.web.bridge.WebBridgeModule;
import com.dalveren.app.web.bridge.WebPromise;

/**
 * Answers the page with the device's make, model, OS version and screen size.
 */
public class DeviceInfoModule extends WebBridgeModule {

    public DeviceInfoModule(Context context) {
        super(context);
    }

    @Override
    public void onInit() {

    }

    @Override
    public void onBridgeInvoked(Object message) {
        WebPromise promise = getPromise();
        Context context = getContext();
        if (promise == null || context == null) {
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        JsonObject info = new JsonObject();
        info.addProperty("brand", Build.BRAND);
        info.addProperty("manufacturer", Build.MANUFACTURER);
        info.addProperty("model", Build.MODEL);
        info.addProperty("osVersion", Build.VERSION.RELEASE);
        info.addProperty("sdkVersion", Build.VERSION.SDK_INT);
        info.addProperty("screenWidth", metrics.widthPixels);
        info.addProperty("screenHeight", metrics.heightPixels);
        info.addProperty("density", metrics.density);
        promise.resolve(ApiResponse.successWithData(info).toJsonObject());
    }

    @Override
    public String getBridgeName() {
        return "getDeviceInfo";
    }
}
