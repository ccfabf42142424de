package com.dalveren.sz.mediacamera.contracts;

import com.dalveren.sz.math.SSZMatrix4;

/**
 * One camera frame to render: the OES texture it is in with its SurfaceTexture transform, the
 * size to render it at and the rotation (degrees) that turns it upright.
 */
public class FrameInput {
    public final int textureId;
    public final SSZMatrix4 textureMatrix;
    public final int width;
    public final int height;
    public final int rotation;

    public FrameInput(int textureId, SSZMatrix4 textureMatrix, int width, int height, int rotation) {
        this.textureId = textureId;
        this.textureMatrix = textureMatrix;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
