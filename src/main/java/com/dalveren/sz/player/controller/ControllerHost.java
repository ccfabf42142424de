package com.dalveren.sz.player.controller;

import android.graphics.Bitmap;

/**
 * The player as its controller components see it.
 */
public class ControllerHost {
    private final PlaybackControl control;

    public ControllerHost(PlaybackControl control) {
        this.control = control;
    }

    public long getCurrentPosition() {
        return control.getCurrentPosition();
    }

    public long getDuration() {
        return control.getDuration();
    }

    public boolean isPlaying() {
        return control.isPlaying();
    }

    public void togglePlayPause() {
        if (control.isPlaying()) {
            control.pause();
        } else {
            control.play();
        }
    }

    public void seekTo(long pos) {
        control.seekTo(pos);
    }

    public Bitmap snapshot() {
        return control.snapshot();
    }
}
