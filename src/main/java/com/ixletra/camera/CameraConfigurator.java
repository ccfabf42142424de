package com.ixletra.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.WindowManager;

import com.ixletra.utils.ScanLog;

import java.util.List;

/**
 * Chooses the camera settings for scanning: on init, the preview size closest to the screen's
 * aspect ratio (largest among equals); on every apply, that size and a continuous focus mode when
 * the camera has one.
 */
final class CameraConfigurator {
    private static final String TAG = "CameraConfigurator";
    private Camera.Size bestPreviewSize;

    void init(Context context, Camera camera) {
        Point screen = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getSize(screen);
        }
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty() || screen.x == 0 || screen.y == 0) {
            bestPreviewSize = parameters.getPreviewSize();
            return;
        }
        // Preview sizes are landscape; compare with the screen's long side over its short side.
        float screenRatio = (float) Math.max(screen.x, screen.y) / Math.min(screen.x, screen.y);
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float ratio = (float) Math.max(size.width, size.height) / Math.min(size.width, size.height);
            float diff = Math.abs(ratio - screenRatio);
            if (best == null || diff < bestDiff - 0.001f
                    || (Math.abs(diff - bestDiff) <= 0.001f && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDiff = diff;
            }
        }
        bestPreviewSize = best;
        ScanLog.debug(TAG, "preview size " + best.width + "x" + best.height);
    }

    void applyParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        if (bestPreviewSize != null) {
            parameters.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null) {
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
        camera.setParameters(parameters);
    }
}
