/*
 * Runs the base card capture flow, supplying a CaptureOverlayVNPassportBack as the overlay that
 * frames the capture.
 */
package com.dalveren.photo.camera.activity;

import com.dalveren.photo.camera.iview.OverlayViews;
import com.dalveren.photo.camera.view.CaptureOverlayVNPassportBack;

public class VnPassportBackCaptureActivity extends BaseCardActivity {
    @Override
    public OverlayViews createCaptureOverlay() {
        return new CaptureOverlayVNPassportBack(this);
    }
}
