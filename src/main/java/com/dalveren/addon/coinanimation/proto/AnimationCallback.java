package com.dalveren.addon.coinanimation.proto;

/**
 * Hears the coin animation: when the coins are collected, and when the whole animation is over.
 */
public interface AnimationCallback {
    void onCollected();

    void onFinished();
}
