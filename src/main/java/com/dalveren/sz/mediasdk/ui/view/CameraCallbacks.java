/*
 * Callbacks of the camera page's shutter (the bottom bar).
 */
package com.dalveren.sz.mediasdk.ui.view;

public final class CameraCallbacks {

    private CameraCallbacks() {
    }

    /** The shutter's events: a photo (with an error code, 0 for none) and the recording steps. */
    public interface RecordCallback {
        void onTakePhoto(int error);

        void onRecordStarted(boolean handsFree, boolean isPartRecord);

        void onMaxDurationReached();

        void onRecordStop(boolean longPress, boolean stopCamera, boolean fromKeyUp);

        /** The recording was called off before it became a clip. */
        default void onRecordCancel() {
        }

        /** Asked before recording starts in cameraMode; false keeps the shutter idle. */
        default boolean canStartRecord(int cameraMode) {
            return true;
        }
    }
}
