package com.dalveren.photo.camera.activity.portrait;

import com.dalveren.photo.camera.iview.OverlayViews;
import com.dalveren.photo.camera.view.portrait.CaptureOverlaySpcTHCardFront;

/**
 * Class descripton:
 * TH front card activity implementation based PortraitCardCropActivity
 */

public class PortraitCardCropTHFrontActivity extends PortraitCardCropActivity {

    /**
     * Only the capture overlay changes. The crop and save flow is inherited from
     * PortraitCardCropActivity.
     */
    @Override
    public OverlayViews createCaptureOverlay() {
        return new CaptureOverlaySpcTHCardFront(this);
    }
}
