package com.dalveren.photo.camera.activity.portrait;

import com.dalveren.photo.camera.iview.OverlayViews;
import com.dalveren.photo.camera.view.portrait.CaptureOverlaySpcVNCardFront;

/**
 * Class descripton:
 * VN front card activity implementation based PortraitCardCropActivity
 */

public class PortraitCardCropVNFrontActivity extends PortraitCardCropActivity {

    /**
     * Only the overlay is replaced. Rotation, crop and save come from PortraitCardCropActivity.
     */
    @Override
    public OverlayViews createCaptureOverlay() {
        return new CaptureOverlaySpcVNCardFront(this);
    }
}
