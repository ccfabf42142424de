package com.dalveren.videorecorder.render;

import android.graphics.SurfaceTexture;

/**
 * One drawable layer of an offline render (a picture, a sticker, a video texture). The renderer
 * sizes it once, then draws it at each presentation time (microseconds).
 */
public interface RenderLayer {
    /**
     * viewWidth/viewHeight are the drawing surface, videoWidth/videoHeight the output video.
     */
    void init(int viewWidth, int viewHeight, int videoWidth, int videoHeight);

    /**
     * surfaceTexture carries the decoded frame for a video layer and is null for the others.
     */
    void draw(SurfaceTexture surfaceTexture, long pts);

    void seekTo(long pts);

    /**
     * The GL texture this layer draws from; a video renderer builds the SurfaceTexture its decoder
     * writes to on the main layer's texture.
     */
    int getTextureId();

    void release();
}
