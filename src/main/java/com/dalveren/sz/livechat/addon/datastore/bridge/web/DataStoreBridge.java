/*
 * Handles "save" bridge calls by checking the key and data of a DataStoreRequest. It then writes
 * them to the DataStore on a background thread and reports success or failure through the response
 * callback.
 */
package com.dalveren.sz.livechat.addon.datastore.bridge.web;

import android.content.Context;

import com.dalveren.addon.datastore.proto.DataStoreRequest;
import com.dalveren.addon.datastore.proto.DataStoreStatusResponse;
import com.dalveren.react.sdk.util.BGThreadUtil;
import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.sz.livechat.addon.datastore.DataStore;
import com.dalveren.web.sdk.bridge.internal.ResponseCallback;

public final class DataStoreBridge extends CommonBridge<DataStoreRequest, DataStoreStatusResponse> {
    public final DataStore store;

    public DataStoreBridge(Context context, DataStore store) {
        super(context, DataStoreRequest.class, DataStoreStatusResponse.class);
        this.store = store;
    }

    @Override
    public void onBridgeCalled(DataStoreRequest request) {
        // A null request returns without any response, while bad fields below get a failure
        // response.
        if (request == null) return;
        ResponseCallback<DataStoreStatusResponse> callback = getCallback();

        String key = request.getKey();
        // A key made only of whitespace, such as "  ", counts as missing, and so does null data.
        // In either case nothing is saved.
        if (key == null || kotlin.text.StringsKt.isBlank(key) || request.getData() == null) {
            if (callback != null) callback.complete(DataStoreStatusResponse.Companion.failure());
            return;
        }

        // The store is written on a background thread
        BGThreadUtil.post(new Runnable() {
            @Override
            public final void run() {
                store.save(
                    request.getKey(),
                    request.getData(),
                    request.getPersist() == 1
                );
                // Success is reported only after save returns. If save throws, this runnable sends
                // no response.
                if (callback != null) callback.complete(DataStoreStatusResponse.Companion.success());
            }
        });
    }

    @Override
    public String getModuleName() {
        return "save";
    }
}
