package com.dalveren.addon.datastore.bridge.web;

import android.content.Context;
import android.text.TextUtils;

import com.dalveren.addon.datastore.StorageProvider;
import com.dalveren.addon.datastore.proto.DataStoreRequest;
import com.dalveren.addon.datastore.proto.DataStoreStatusResponse;
import com.dalveren.react.sdk.util.BGThreadUtil;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

/**
 * Web bridge module "save": stores data under a key on a background thread.
 */
public final class SaveDataBridge extends BridgeModule<DataStoreRequest, DataStoreStatusResponse> {
    private final StorageProvider provider;

    public SaveDataBridge(Context context, StorageProvider provider) {
        super(context, DataStoreRequest.class, DataStoreStatusResponse.class);
        this.provider = provider;
    }

    @Override
    public void onBridgeCalled(final DataStoreRequest request) {
        if (request == null || request.getKey() == null || TextUtils.isEmpty(request.getKey().trim())
                || request.getData() == null) {
            sendResponse(DataStoreStatusResponse.Companion.failure());
            return;
        }
        BGThreadUtil.post(() -> {
            provider.save(request.getKey(), request.getData(), request.getPersist() == 1);
            sendResponse(DataStoreStatusResponse.Companion.success());
        });
    }

    @Override
    public String getModuleName() {
        return "save";
    }
}
