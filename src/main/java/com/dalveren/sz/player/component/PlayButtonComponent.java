/*
 * Play/pause button of a player page that sits outside the video (e.g. in the trim strip's menu).
 * A tap toggles playback, unless the callback intercepts it or handles it itself (onClickBySelf),
 * and then tells the callback the new state is set. The button is selected while the video plays.
 */
package com.dalveren.sz.player.component;

import android.os.Bundle;
import android.view.View;

import com.dalveren.sz.player.controller.ControllerHost;
import com.dalveren.sz.player.controller.PlayerController;

public class PlayButtonComponent implements PlayerController {

    private final View button;
    private ControllerHost controllerHost;
    private PlayButtonCallback callback;

    public PlayButtonComponent(View button) {
        this.button = button;
        button.setOnClickListener(v -> onButtonClick());
    }

    private void onButtonClick() {
        if (callback != null && (callback.isClickIntercepted() || callback.onClickBySelf())) {
            return;
        }
        if (controllerHost != null) {
            controllerHost.togglePlayPause();
            button.setSelected(controllerHost.isPlaying());
        }
        if (callback != null) {
            callback.onClick(this);
        }
    }

    public void setCallback(PlayButtonCallback callback) {
        this.callback = callback;
    }

    @Override
    public View getView() {
        return button;
    }

    @Override
    public void setControllerHost(ControllerHost controllerHost) {
        this.controllerHost = controllerHost;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void onPlayEvent(int eventCode, Bundle bundle) {
        // 3910: the pause state changed; a missing key counts as paused.
        if (eventCode == 3910) {
            button.setSelected(!bundle.getBoolean("KEY_HANDLE_PAUSE_STATE", true));
        }
    }

    @Override
    public void onPlayStateChanged(int state) {
        // 3: playing.
        if (state == 3) {
            button.setSelected(true);
        }
    }

    public interface PlayButtonCallback {
        /** The toggle has run (or nothing was toggled without a player). */
        void onClick(PlayButtonComponent component);

        /** True when the callback handled the tap itself, so no toggle runs. By default it does not. */
        default boolean onClickBySelf() {
            return false;
        }

        /** True drops the tap entirely. By default taps go through. */
        default boolean isClickIntercepted() {
            return false;
        }
    }
}
