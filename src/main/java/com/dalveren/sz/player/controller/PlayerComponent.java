package com.dalveren.sz.player.controller;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

/**
 * Anything added to a ComponentController: it hears the player's events, play state and the page
 * lifecycle. Each callback is optional, so a listener-only component overrides just what it needs.
 */
public interface PlayerComponent {
    default void onAttached() {
    }

    default void onDetached() {
    }

    default void onLifecycleEvent(Lifecycle.Event event) {
    }

    default void onPlayEvent(int eventCode, Bundle bundle) {
    }

    default void onPlayStateChanged(int state) {
    }

    default void onPlayEnded() {
    }
}
