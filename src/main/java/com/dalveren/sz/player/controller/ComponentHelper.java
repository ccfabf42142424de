package com.dalveren.sz.player.controller;

import android.view.View;

import androidx.lifecycle.Lifecycle;

/**
 * The shared default handling of a PlayerController's lifecycle: shown while available and
 * attached, cut off from its host once detached or destroyed.
 */
public final class ComponentHelper {
    private ComponentHelper() {
    }

    public static void onAttached(PlayerController controller) {
        View view = controller.getView();
        if (view != null) {
            view.setVisibility(controller.isAvailable() ? View.VISIBLE : View.GONE);
        }
    }

    public static void onDetached(PlayerController controller) {
        controller.setControllerHost(null);
    }

    public static void onLifecycleEvent(PlayerController controller, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            onDetached(controller);
        }
    }

    /** Keeps the view's visibility in step with isAvailable whenever the play state changes. */
    public static void onPlayStateChanged(PlayerController controller, int state) {
        onAttached(controller);
    }
}
