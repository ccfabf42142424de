/*
 * Answers the "getFirebaseInstanceID" web bridge call by asking the injected FirebaseIdProvider
 * for the instance id. The provider's ApiResponse is relayed unchanged through sendResponse. The
 * request object is never read, so a null request goes through without any check.
 */
package com.dalveren.addon.firebaseid.bridge.web;

import android.content.Context;

import com.dalveren.addon.common.ApiResponse;
import com.dalveren.addon.firebaseid.FirebaseIdProvider;
import com.dalveren.addon.firebaseid.proto.FirebaseIdCallback;
import com.dalveren.addon.firebaseid.proto.FirebaseIdRequest;
import com.dalveren.addon.firebaseid.proto.FirebaseInstanceIdResponse;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

public final class FirebaseIdBridge extends BridgeModule<FirebaseIdRequest, ApiResponse<FirebaseInstanceIdResponse>> {
    public final FirebaseIdProvider provider;

    public FirebaseIdBridge(Context c, FirebaseIdProvider provider) {
        super(c, FirebaseIdRequest.class, (Class<ApiResponse<FirebaseInstanceIdResponse>>) (Class) ApiResponse.class);
        this.provider = provider;
    }

    @Override
    public void onBridgeCalled(final FirebaseIdRequest request) {
        // The response is sent from inside the callback, so it reaches the caller only when the
        // provider invokes onResult.
        this.provider.getInstanceId((FirebaseIdCallback)(new FirebaseIdCallback() {
            @Override
            public void onResult(ApiResponse<FirebaseInstanceIdResponse> result) {
                sendResponse(result);
            }
        }));
    }

    @Override
    public String getModuleName() {
        return "getFirebaseInstanceID";
    }
}
