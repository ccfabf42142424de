package com.dalveren.photo.camera.activity.portrait;

import com.dalveren.photo.camera.iview.OverlayViews;
import com.dalveren.photo.camera.view.portrait.CaptureOverlaySpcTHCardBack;

/**
 * Class descripton:
 * TH back card activity implementation based PortraitCardCropActivity
 */

public class PortraitCardCropTHBackActivity extends PortraitCardCropActivity {

    /**
     * Only the capture overlay differs. Decoding, cropping and saving come from
     * PortraitCardCropActivity.
     */
    @Override
    public OverlayViews createCaptureOverlay() {
        return new CaptureOverlaySpcTHCardBack(this);
    }
}
