/*
 * Handles the "popWebView" bridge call. It parses the request's JSON data string into
 * PopWebViewData with Gson, passes that and the request count to the handler, then answers the
 * caller with status 1. If the request is null or any step throws, the error goes to the handler
 * and control falls through to the fallback below.
 */
package com.dalveren.sz.livechat.addon.popwebview.bridge.web;

import android.content.Context;

import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.sz.livechat.addon.popwebview.PopWebViewHandler;
import com.dalveren.sz.livechat.addon.popwebview.proto.PopWebViewData;
import com.dalveren.web.sdk.bridge.internal.GsonHolder;
import com.dalveren.web.sdk.bridge.internal.ResponseCallback;
import com.dalveren.web.sdk.bridge.protocol.common.StatusResponse;
import com.dalveren.web.sdk.bridge.protocol.navigation.PopWebViewRequest;

public final class PopWebViewBridge extends CommonBridge<PopWebViewRequest, StatusResponse> {

    public final PopWebViewHandler listener;

    public PopWebViewBridge(Context context, PopWebViewHandler listener) {
        super(context, PopWebViewRequest.class, StatusResponse.class);
        this.listener = listener;
    }

    @Override
    public String getModuleName() {
        return "popWebView";
    }

    @Override
    public void onBridgeCalled(PopWebViewRequest request) {
        if (request != null) {
            try {
                // Null data is not parsed; it reaches the handler as null with the request's
                // count.
                PopWebViewData popWebViewData = request.getData() != null ? GsonHolder.gson.fromJson(
                    request.getData(),
                    PopWebViewData.class) : null;
                listener.showPopWebView(popWebViewData, request.getCount());

                // A reply is sent only when a callback is present.
                ResponseCallback<StatusResponse> responder = getCallback();
                if (responder != null) {
                    responder.complete(new StatusResponse(1));
                }
                // This return keeps the success path from also running the fallback below, which
                // would call the handler a second time and send status 0.
                return;
            } catch (Exception e) {
                // No return here, so execution continues into the fallback: the handler also gets
                // showPopWebView(null, 0) and the caller gets status 0.
                listener.error(e);
            }
        }
        // Missing or unparsable request: notify with no data and report failure
        listener.showPopWebView(null, 0);

        ResponseCallback<StatusResponse> responder = getCallback();
        if (responder != null) {
            responder.complete(new StatusResponse(0));
        }
    }
}
