package com.dalveren.react.sdk.bridge.modules.app.data;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.protocol.TextTransformData;
import com.dalveren.react.sdk.util.GsonUtil;
import com.dalveren.web.sdk.bridge.protocol.databridge.DataBridgeRequest;

/**
 * Lets JavaScript read app data by key ({"key": ..., "data": ...}) and transform texts, both
 * answered by the provider given at construction. A request that parses to nothing resolves null.
 */
@ReactModule(name = DataBridge.NAME)
public class DataBridge extends ReactContextBaseJavaModule {

    public static final String NAME = "GADataBridge";

    private final DataBridgeProvider provider;

    public DataBridge(ReactApplicationContext reactContext, DataBridgeProvider provider) {
        super(reactContext);
        this.provider = provider;
    }

    @NonNull
    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    public void get(String params, Promise promise) {
        DataBridgeRequest request = GsonUtil.GSON.fromJson(params, DataBridgeRequest.class);
        if (request == null) {
            promise.resolve(null);
            return;
        }
        provider.get(request, new PromiseResolver<>(promise));
    }

    @ReactMethod
    public void transformText(String params, Promise promise) {
        TextTransformData data = GsonUtil.GSON.fromJson(params, TextTransformData.class);
        if (data == null) {
            promise.resolve(null);
            return;
        }
        provider.transformText(data, new PromiseResolver<>(promise));
    }
}
