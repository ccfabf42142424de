package com.dalveren.sz.mediacamera.contracts.source;

/**
 * A source of video frames: bound to the camera's renderer, then started and stopped.
 */
public interface VideoSource {
    void bindToRenderer();

    void start();

    void stop();

    void release();
}
