package com.dalveren.app.ui.video;

/**
 * Told when the video viewer shows or hides its controls, so the host can show or hide its own
 * top bar with them.
 */
public interface VideoTopBarStatusListener {
    void onTopBarVisibilityChanged(boolean visible);
}
