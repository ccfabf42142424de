/*
 * Runs the base card capture flow with a CaptureOverlayTHCard overlay providing the capture frame.
 */
package com.dalveren.photo.camera.activity;

import com.dalveren.photo.camera.iview.OverlayViews;
import com.dalveren.photo.camera.view.CaptureOverlayTHCard;

public class ThCardCaptureActivity extends BaseCardActivity {
    @Override
    public OverlayViews createCaptureOverlay() {
        return new CaptureOverlayTHCard(this);
    }
}
