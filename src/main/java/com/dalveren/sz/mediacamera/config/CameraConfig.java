package com.dalveren.sz.mediacamera.config;

/**
 * What the camera pipeline produces: the output frame size and the colour layout of the frames
 * handed to the encoder (19 = planar I420, 21 = semi-planar NV12, as MediaCodecInfo numbers them).
 */
public class CameraConfig {
    public int width;
    public int height;
    public int layout;

    public CameraConfig(int width, int height, int layout) {
        this.width = width;
        this.height = height;
        this.layout = layout;
    }
}
