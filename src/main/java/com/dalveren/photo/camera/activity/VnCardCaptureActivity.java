/*
 * Runs the base card capture flow with a CaptureOverlayVNCard overlay framing the card to
 * photograph.
 */
package com.dalveren.photo.camera.activity;

import com.dalveren.photo.camera.iview.OverlayViews;
import com.dalveren.photo.camera.view.CaptureOverlayVNCard;

public class VnCardCaptureActivity extends BaseCardActivity {
    @Override
    public OverlayViews createCaptureOverlay() {
        return new CaptureOverlayVNCard(this);
    }
}
