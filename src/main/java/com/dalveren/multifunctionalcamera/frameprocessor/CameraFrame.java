package com.dalveren.multifunctionalcamera.frameprocessor;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.size.Size;

/**
 * One preview frame in NV21: its bytes, size, clockwise rotation to the user, and whether the
 * pixels are mirrored.
 */
public class CameraFrame {
    @NonNull
    public final byte[] data;
    @NonNull
    public final Size size;
    public final int rotation;
    public final boolean mirror;

    public CameraFrame(@NonNull byte[] data, @NonNull Size size, int rotation, boolean mirror) {
        this.data = data;
        this.size = size;
        this.rotation = rotation;
        this.mirror = mirror;
    }
}
