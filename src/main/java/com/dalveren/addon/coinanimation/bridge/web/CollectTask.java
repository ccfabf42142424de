/*
 * Runnable posted to the UI thread that starts the animation for one request on the activity. It
 * sends success from the animator's onFinished callback. It sends failure with the exception
 * message if starting the animation throws, for example when the content view is not a ViewGroup.
 */
package com.dalveren.addon.coinanimation.bridge.web;

import android.app.Activity;

import com.dalveren.addon.coinanimation.proto.AnimationCallback;
import com.dalveren.addon.coinanimation.proto.CoinAnimationRequest;
import com.dalveren.addon.coinanimation.proto.legacy.WebCoinAnimationResponse;

public final class CollectTask implements Runnable {

    public final Activity activity;
    public final CoinCollectBridge bridge;
    public final CoinAnimationRequest request;

    public CollectTask(Activity activity, CoinCollectBridge bridge, CoinAnimationRequest request) {
        this.activity = activity;
        this.bridge = bridge;
        this.request = request;
    }

    @Override
    public final void run() {
        try {

            /**
             * The animator is called here
             * to show the coin animation
             */
            bridge.animator.showAnimationOnActivity(activity,
                    request.getCurrentCoins(), request.getCoinsToAdd(), new AnimationCallback() {

                        // A collect tap needs no web response; only completion is reported.
                        @Override
                        public void onCollected() {

                        }

                        @Override
                        public void onFinished() {
                            CoinCollectBridge.respond(bridge, WebCoinAnimationResponse.Companion.success());
                        }
                    });

        } catch (Exception e) {
            // Covers IllegalArgumentException from showAnimationOnActivity and anything thrown
            // while building and attaching the view; the message may be null.
            CoinCollectBridge.respond(bridge, WebCoinAnimationResponse.Companion.failure(e.getMessage()));
        }
    }
}
