package com.dalveren.app.web.bridge.modules;

import android.content.Context;

import com.google.gson.JsonObject;
import com.dalveren.addon.common.ApiResponse;
import com.dalveren.app.web.bridge.WebBridgeModule;
import com.dalveren.app.web.bridge.WebPromise;
import com.dalveren.web.sdk.bridge.module.databridge.DataBridgeAddon;
import com.dalveren.web.sdk.bridge.protocol.databridge.DataBridgeRequest;
import com.dalveren.web.sdk.bridge.protocol.databridge.DataBridgeResult;

/**
 * The page reads app data by key through the data bridge ({key, data} in); a key no provider
 * accepts is answered with error 404.
 */
public class GetDataModule extends WebBridgeModule {

    private final DataBridgeAddon dataBridgeAddon;

    public GetDataModule(Context context, DataBridgeAddon dataBridgeAddon) {
        super(context);
        this.dataBridgeAddon = dataBridgeAddon;
    }

    @Override
    public void onInit() {

    }

    @Override
    public void onBridgeInvoked(Object message) {
        WebPromise promise = getPromise();
        if (!(message instanceof DataBridgeRequest) || promise == null) {
            return;
        }
        DataBridgeRequest request = (DataBridgeRequest) message;
        JsonObject result = dataBridgeAddon.get(request.getKey(), request.getData());
        promise.resolve(toResponse(result, request.getKey()));
    }

    static JsonObject toResponse(JsonObject result, String key) {
        if (result == null) {
            return ApiResponse.failureWithCode(DataBridgeResult.KEY_NOT_FOUND_ERROR_CODE, "no data for key " + key).toJsonObject();
        }
        return ApiResponse.successWithData(result).toJsonObject();
    }

    @Override
    public Class<?> getMessageClass() {
        return DataBridgeRequest.class;
    }

    @Override
    public String getBridgeName() {
        return "getData";
    }
}
