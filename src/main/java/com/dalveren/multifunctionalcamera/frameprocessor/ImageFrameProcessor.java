package com.dalveren.multifunctionalcamera.frameprocessor;

import android.graphics.ImageFormat;
import android.media.Image;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.otaliastudios.cameraview.frame.d;
import com.dalveren.multifunctionalcamera.utils.ImageUtils2;

/**
 * Frames whose format or data class matches neither branch are dropped without calling onFrame.
 */
public abstract class ImageFrameProcessor implements d {

    public byte[] buffer;

    @Override
    public final void a(@NonNull com.otaliastudios.cameraview.frame.b frame) {
        // NV21 arrays are passed straight through without copying.
        if (frame.d() == ImageFormat.NV21 && frame.c() == byte[].class) {
            onFrame(new CameraFrame((byte[]) frame.b(), frame.f(), frame.e(), frame.g()));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                frame.d() == ImageFormat.YUV_420_888 && frame.c() == Image.class) {
            // Allocated once from the first YUV frame and reused for every later one, so onFrame
            // always receives the same array. Its contents are overwritten by the next frame.
            // Example: a product of 307200 at 12 bits per pixel gives 460800 bytes.
            if (buffer == null) {
                int bitsPerPixel = ImageFormat.getBitsPerPixel(frame.d());
                buffer = new byte[(int) Math.ceil(
                        (long) (frame.f().i() * frame.f().j() * bitsPerPixel) / 8.0)];
            }

            ImageUtils2.imageToByteArray((Image) frame.b(), buffer);
            onFrame(new CameraFrame(buffer, frame.f(), frame.e(),
                    frame.g()));
        }
    }

    @WorkerThread
    public abstract void onFrame(@NonNull CameraFrame cameraFrame);
}
