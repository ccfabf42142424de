package com.dalveren.sz.player.controller;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * What a player offers its controller components.
 */
public interface PlaybackControl {
    void play();

    void pause();

    void seekTo(long pos);

    boolean isPlaying();

    long getDuration();

    long getCurrentPosition();

    Context getContext();

    Bitmap snapshot();
}
