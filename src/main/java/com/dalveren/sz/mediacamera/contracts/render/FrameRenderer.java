package com.dalveren.sz.mediacamera.contracts.render;

import com.dalveren.sz.mediacamera.contracts.FrameInput;

/**
 * Draws each camera frame on the camera's GL thread into a view of viewWidth x viewHeight.
 */
public interface FrameRenderer {
    int renderFrame(FrameInput input, int viewWidth, int viewHeight);

    /**
     * Frees the GL objects; runs on the GL thread.
     */
    void release();
}
