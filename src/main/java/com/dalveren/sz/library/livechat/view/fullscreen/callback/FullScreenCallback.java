/*
 * Callback told the new visibility whenever full-screen state changes.
 */
package com.dalveren.sz.library.livechat.view.fullscreen.callback;

public interface FullScreenCallback {
    void onStateChanged(boolean isVisible);
}
