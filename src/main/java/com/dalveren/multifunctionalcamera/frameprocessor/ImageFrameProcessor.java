package com.dalveren.multifunctionalcamera.frameprocessor;

import android.graphics.ImageFormat;
import android.media.Image;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.dalveren.multifunctionalcamera.utils.ImageUtils;

/**
 * Frames whose format or data class matches neither branch are dropped without calling onFrame.
 */
public abstract class ImageFrameProcessor implements FrameProcessor {

    public byte[] buffer;

    @Override
    public final void process(@NonNull com.otaliastudios.cameraview.frame.Frame frame) {
        // NV21 arrays are passed straight through without copying.
        if (frame.getFormat() == ImageFormat.NV21 && frame.getDataClass() == byte[].class) {
            onFrame(new CameraFrame((byte[]) frame.getData(), frame.getSize(), frame.getRotationToUser(), false));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                frame.getFormat() == ImageFormat.YUV_420_888 && frame.getDataClass() == Image.class) {
            // Allocated from the first YUV frame and reused for every later one of the same size, so
            // onFrame receives the same array until the frame size changes. Its contents are
            // overwritten by the next frame.
            // Example: a product of 307200 at 12 bits per pixel gives 460800 bytes.
            int bitsPerPixel = ImageFormat.getBitsPerPixel(frame.getFormat());
            int length = (int) Math.ceil(
                    (long) (frame.getSize().getHeight() * frame.getSize().getWidth() * bitsPerPixel) / 8.0);
            if (buffer == null || buffer.length != length) {
                buffer = new byte[length];
            }

            ImageUtils.imageToByteArray((Image) frame.getData(), buffer);
            onFrame(new CameraFrame(buffer, frame.getSize(), frame.getRotationToUser(),
                    false)); // camera frames come as the sensor gives them, never mirrored
        }
    }

    @WorkerThread
    public abstract void onFrame(@NonNull CameraFrame cameraFrame);
}
