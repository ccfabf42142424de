/*
 * Decodes, crops and saves exactly as PortraitCardCropActivity does, and differs only in returning
 * a CaptureOverlaySpcVNPassport as its capture overlay.
 */
package com.dalveren.photo.camera.activity.portrait;

import com.dalveren.photo.camera.iview.OverlayViews;
import com.dalveren.photo.camera.view.portrait.CaptureOverlaySpcVNPassport;

/**
 * Class descripton:
 * VN passport activity implementation based PortraitCardCropActivity
 */

public class PortraitCardCropVNPassportActivity extends PortraitCardCropActivity {

    @Override
    public OverlayViews createCaptureOverlay() {
        return new CaptureOverlaySpcVNPassport(this);
    }
}
