/*
 * Web bridge module that turns a CoinAnimationRequest into a coin animation on the hosting
 * activity. A null or invalid request gets an immediate failure response. A valid one is handed to
 * a CollectTask run on the activity's UI thread, and that task later answers through respond.
 */
package com.dalveren.addon.coinanimation.bridge.web;

import android.app.Activity;
import android.content.Context;

import com.dalveren.addon.coinanimation.CoinAnimator;
import com.dalveren.addon.coinanimation.proto.CoinAnimationRequest;
import com.dalveren.addon.coinanimation.proto.legacy.WebCoinAnimationResponse;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

public final class CoinCollectBridge extends BridgeModule<CoinAnimationRequest, WebCoinAnimationResponse> {

    public final CoinAnimator animator;

    public CoinCollectBridge(Context context, CoinAnimator animator) {
        super(context, CoinAnimationRequest.class, WebCoinAnimationResponse.class);
        this.animator = animator;
    }

    /**
     * Sends a response through the given bridge on behalf of other classes
     */
    public static void respond(CoinCollectBridge bridge, WebCoinAnimationResponse response) {
        bridge.sendResponse(response);
    }

    @Override
    public String getModuleName() {
        // Module name reported to the bridge SDK.
        return "showCoinCollectAnimation";
    }

    @Override
    public void onBridgeCalled(CoinAnimationRequest request) {

        if(request == null) {
            sendResponse(WebCoinAnimationResponse.Companion.failure("Request must not be null"));
            return;
        }

        if (request.isInvalid()) {
            sendResponse(WebCoinAnimationResponse.Companion.failure("Coins cannot be negative and coins to add should be more than 0"));
            return;
        }

        // The task needs an Activity both for runOnUiThread and to find the content view. For any
        // other context the method returns without sending a response.
        Context context = getContext();

        Activity activity = null;
        if(context instanceof Activity) {
            activity = (Activity) context;
        }

        if(activity == null) {
            return;
        }

        Activity hostActivity = activity;
        // The animator is annotated UiThread, so the work is moved off the bridge's calling
        // thread.
        hostActivity.runOnUiThread(new CollectTask(hostActivity, this, request));
    }
}
