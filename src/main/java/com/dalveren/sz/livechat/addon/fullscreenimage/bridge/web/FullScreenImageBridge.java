/*
 * Handles "fullScreenImage" bridge calls by passing the parsed parameters to a FullScreenImageApi.
 * It also relays activity results to the same api.
 */
package com.dalveren.sz.livechat.addon.fullscreenimage.bridge.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.sz.livechat.addon.fullscreenimage.FullScreenImageApi;
import com.dalveren.sz.livechat.addon.fullscreenimage.proto.FullScreenImageParams;
import com.dalveren.web.sdk.bridge.protocol.common.WebDataJsonObjectResponse;

public final class FullScreenImageBridge extends CommonBridge<FullScreenImageParams, WebDataJsonObjectResponse> {
    public final FullScreenImageApi api;

    public FullScreenImageBridge(Context context, FullScreenImageApi api) {
        super(context, FullScreenImageParams.class, WebDataJsonObjectResponse.class);
        this.api = api;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // The base class handles the result first, and then the api gets the same arguments. Both
        // therefore see every result, whatever its requestCode.
        super.onActivityResult(activity, requestCode, resultCode, data);
        this.api.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onBridgeCalled(FullScreenImageParams params) {
        // Null params end the call here: nothing is shown and this method sends no response.
        if (params == null) {
            return;
        }
        this.api.show(params);
    }

    @Override
    public String getModuleName() {
        return "fullScreenImage";
    }
}
