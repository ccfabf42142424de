package com.dalveren.app.web.bridge.modules;

import android.content.Context;

import com.google.gson.JsonObject;
import com.dalveren.app.web.bridge.WebBridgeModule;
import com.dalveren.app.web.bridge.WebPromise;
import com.dalveren.web.sdk.bridge.module.databridge.DataBridgeAddon;
import com.dalveren.web.sdk.bridge.protocol.databridge.DataBridgeRequest;

/**
 * The page sets app data by key through the data bridge ({key, data} in); a key no updater
 * accepts is answered with error 404.
 */
public class PostDataModule extends WebBridgeModule {

    private final DataBridgeAddon dataBridgeAddon;

    public PostDataModule(Context context, DataBridgeAddon dataBridgeAddon) {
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
        JsonObject result = dataBridgeAddon.update(request.getKey(), request.getData());
        promise.resolve(GetDataModule.toResponse(result, request.getKey()));
    }

    @Override
    public Class<?> getMessageClass() {
        return DataBridgeRequest.class;
    }

    @Override
    public String getBridgeName() {
        return "postData";
    }
}
