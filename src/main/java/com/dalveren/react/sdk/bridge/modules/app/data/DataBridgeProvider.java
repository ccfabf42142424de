package com.dalveren.react.sdk.bridge.modules.app.data;

import com.google.gson.JsonObject;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.protocol.DataResponse;
import com.dalveren.react.sdk.bridge.protocol.TextTransformData;
import com.dalveren.react.sdk.bridge.protocol.TextTransformResponse;
import com.dalveren.web.sdk.bridge.module.databridge.DataBridgeAddon;
import com.dalveren.web.sdk.bridge.protocol.databridge.DataBridgeRequest;

/**
 * Answers the GADataBridge module. By default a data request is answered by the app's data bridge
 * (the same providers the web pages read through), and a text transform is refused; an app
 * subclass may serve either itself.
 */
public class DataBridgeProvider {

    protected final DataBridgeAddon handler;

    public DataBridgeProvider(DataBridgeAddon handler) {
        this.handler = handler;
    }

    public void get(DataBridgeRequest data, PromiseResolver<JsonObject> promise) {
        promise.resolve(handler.get(data.getKey(), data.getData()));
    }

    public void transformText(TextTransformData data, PromiseResolver<DataResponse<TextTransformResponse>> promise) {
        if (promise != null) {
            promise.resolve(DataResponse.error("transformText is not supported"));
        }
    }
}
