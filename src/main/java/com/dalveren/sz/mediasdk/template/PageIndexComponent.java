/*
 * A player component without a view of its own: on every progress tick of the player (event 3913)
 * it hands the playback position in ms to its listener, which picks the page (clip) shown at that
 * time.
 */
package com.dalveren.sz.mediasdk.template;

import android.os.Bundle;
import android.view.View;

import com.dalveren.sz.player.controller.ControllerHost;
import com.dalveren.sz.player.controller.PlayerController;

public class PageIndexComponent implements PlayerController {

    public interface Listener {
        void onPageChanged(int position);
    }

    private ControllerHost controllerHost;
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View getView() {
        return null;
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
        if (eventCode != 3913 || listener == null) {
            return;
        }
        long position;
        if (bundle != null && bundle.containsKey("EVT_PLAY_PROGRESS_MS")) {
            position = bundle.getLong("EVT_PLAY_PROGRESS_MS");
        } else if (controllerHost != null) {
            position = controllerHost.getCurrentPosition();
        } else {
            return;
        }
        listener.onPageChanged((int) position);
    }
}
