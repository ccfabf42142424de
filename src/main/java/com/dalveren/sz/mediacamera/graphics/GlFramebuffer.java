package com.dalveren.sz.mediacamera.graphics;

import com.dalveren.videorecorder.render.FrameBuffer;

/**
 * A FrameBuffer that follows the size it is given each frame: setSize rebuilds it (on the GL
 * thread) when the size changes. format is the colour texture's format (GL_RGBA).
 */
public class GlFramebuffer extends FrameBuffer {
    public final int format;
    private int width;
    private int height;

    public GlFramebuffer(int format) {
        this.format = format;
    }

    @Override
    public void setSize(int width, int height) {
        if (width == this.width && height == this.height && getTextureId() != 0) {
            return;
        }
        this.width = width;
        this.height = height;
        release();
        super.setSize(width, height);
        create();
    }

    public int getTexture() {
        return getTextureId();
    }
}
