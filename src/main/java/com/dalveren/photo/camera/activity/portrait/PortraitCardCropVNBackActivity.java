package com.dalveren.photo.camera.activity.portrait;

import com.dalveren.photo.camera.iview.OverlayViews;
import com.dalveren.photo.camera.view.portrait.CaptureOverlaySpcVNCardBack;

/**
 * Class descripton:
 * VN back card activity implementation based PortraitCardCropActivity
 */

public class PortraitCardCropVNBackActivity extends PortraitCardCropActivity {

    /**
     * Swaps in its own capture overlay. Decoding, cropping and saving are inherited unchanged.
     */
    @Override
    public OverlayViews createCaptureOverlay() {
        return new CaptureOverlaySpcVNCardBack(this);
    }
}
