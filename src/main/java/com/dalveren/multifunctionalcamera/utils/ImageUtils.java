package com.dalveren.multifunctionalcamera.utils;

import android.graphics.ImageFormat;
import android.media.Image;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

/**
 * Image conversions for camera frames.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Copies a YUV_420_888 image into out as NV21 (the Y plane, then V and U interleaved). out must
     * hold at least width*height*3/2 bytes.
     */
    public static void imageToByteArray(@NonNull Image image, @NonNull byte[] out) {
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            throw new IllegalArgumentException("Only YUV_420_888 is supported");
        }
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        int pos = copyPlane(planes[0], width, height, out, 0, 1);
        // NV21: V first, then U, one byte each per 2x2 block.
        Image.Plane u = planes[1];
        Image.Plane v = planes[2];
        int chromaWidth = width / 2;
        int chromaHeight = height / 2;
        ByteBuffer ub = u.getBuffer();
        ByteBuffer vb = v.getBuffer();
        for (int row = 0; row < chromaHeight; row++) {
            for (int col = 0; col < chromaWidth; col++) {
                int vi = row * v.getRowStride() + col * v.getPixelStride();
                int ui = row * u.getRowStride() + col * u.getPixelStride();
                if (pos + 1 >= out.length) {
                    return;
                }
                out[pos++] = vb.get(vi);
                out[pos++] = ub.get(ui);
            }
        }
    }

    private static int copyPlane(Image.Plane plane, int width, int height, byte[] out, int offset, int step) {
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        int pos = offset;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                out[pos] = buffer.get(row * rowStride + col * pixelStride);
                pos += step;
            }
        }
        return pos;
    }
}
