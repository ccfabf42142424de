/*
 * Hears the camera page's results: a photo taken, a video recorded (complete, or one segment of a
 * segmented recording) and a tap on the gallery button.
 */
package com.dalveren.sz.mediasdk.ui.inter;

public interface ITakeMediaCallback {
    void onPhotoTaken(String path);

    void onVideoRecorded(String path, boolean complete);

    void onGalleryClick();
}
