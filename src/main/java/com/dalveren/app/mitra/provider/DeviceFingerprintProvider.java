/*
 * Answers data-bridge requests of type "deviceFingerprint" with the application's security device
 * fingerprint, wrapped in a one-property JSON object.
 */
package com.dalveren.app.mitra.provider;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.utils.JsonUtil;
import com.dalveren.web.sdk.bridge.module.databridge.DataBridgeProvider;

public class DeviceFingerprintProvider implements DataBridgeProvider {

    @Override
    public boolean accept(String type) {
        return "deviceFingerprint".equals(type);
    }

    @Override
    public JsonObject get(@Nullable String type) {
        // The type argument is ignored here; only accept restricts this provider to its one key.
        return JsonUtil.buildSingleProperty("deviceFingerprint", ShopeeApplication.get().getSecurityDeviceFingerprint());
    }
}
