/*
 * setUp prepares, each pump decodes and renders one step until isEnded is true, and release frees
 * everything.
 */
package com.dalveren.sz.audioplayer;

public interface AudioPlayer {
    boolean setUp();
    void pump();
    long getCurrentPosition();
    boolean isEnded();
    void release();
    void seekTo(long msec);
    void setVolume(float volume);
    void setLooping(boolean loop);
}
