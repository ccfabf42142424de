package com.dalveren.sz.player.controller;

import android.view.View;

/**
 * A component with a view laid over the player; it reaches the player through its ControllerHost.
 */
public interface PlayerController extends PlayerComponent {
    View getView();

    void setControllerHost(ControllerHost controllerHost);

    /** False keeps the component hidden. */
    boolean isAvailable();
}
