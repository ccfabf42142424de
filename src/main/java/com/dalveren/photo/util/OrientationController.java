/*
 * Wraps an OrientationEventListener that snaps raw angles to 0, 90, 180 or 270 and reports each
 * change to a single RotationListener. An angle snaps only when it is less than 10 degrees from a
 * right angle; angles between those bands keep the last value. enableIfSupported starts sensing
 * only if the device can detect orientation, and stop turns it off. With a null context no
 * listener is built, and both of those calls do nothing.
 */
package com.dalveren.photo.util;

import android.content.Context;
import android.view.OrientationEventListener;

import com.dalveren.photo.camera.PhotoViewManager;

public class OrientationController {

    public OrientationEventListener orientationListener;
    /**
     * -1 equals ORIENTATION_UNKNOWN. The value holds until the first angle that lands in a band.
     */
    public int lastOrientation = -1;
    public RotationListener listener;

    public OrientationController(Context context){
        if (context == null) {
            return;
        }

        orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Unknown resets lastOrientation without notifying, so the next snapped angle is
                // reported even if it matches the earlier one.
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    lastOrientation = OrientationEventListener.ORIENTATION_UNKNOWN;
                    PhotoViewManager.getLogger().d("RotationController", "orientation: " + orientation);
                    return;
                }  /* Round the orientation to 0, 90, 180, 270 */
                // Trace: with last 90, an angle of 130 is between bands, so it stays 90 and no
                // callback fires. An angle of 175 then becomes 180, and the listener receives 180.
                int rotation = lastOrientation;
                if (orientation > 350 || orientation < 10) {
                    rotation = 0;
                } else if (orientation > 80 && orientation < 100) {
                    rotation = 90;
                } else if (orientation > 170 && orientation < 190) {
                    rotation = 180;
                } else if (orientation > 260 && orientation < 280) {
                    rotation = 270;
                }

                if (lastOrientation != rotation) {
                    lastOrientation = rotation;
                    if (listener != null) {
                        listener.onRotationChanged(rotation);
                    }
                }
            }
        };
    }

    public void setListener(RotationListener listener){
        this.listener = listener;
    }

    public interface RotationListener {
        void onRotationChanged(int rotation);
    }

    public void stop() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    /**
     * Disables when detection is unavailable, which also stops a listener that was enabled before.
     */
    public void enableIfSupported() {
        if (orientationListener != null) {
            if (orientationListener.canDetectOrientation()) {
                orientationListener.enable();
            } else {
                orientationListener.disable();
            }
        }
    }

    public int getLastOrientation() {
        return lastOrientation;
    }
}
