/*
 * Runs the base card capture flow, supplying a CaptureOverlayVNCardBack as the overlay that frames
 * the capture.
 */
package com.dalveren.photo.camera.activity;

import com.dalveren.photo.camera.iview.OverlayViews;
import com.dalveren.photo.camera.view.CaptureOverlayVNCardBack;

public class VnCardBackCaptureActivity extends BaseCardActivity {
    @Override
    public OverlayViews createCaptureOverlay() {
        return new CaptureOverlayVNCardBack(this);
    }
}
