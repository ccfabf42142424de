package com.dalveren.photo.camera.activity;

import com.dalveren.photo.camera.iview.ICaptureOverlay;
import com.dalveren.photo.camera.view.CaptureOverlayVNPassportBack;

/**
 * Capture screen using the CaptureOverlayVNPassportBack overlay. Everything else comes from
 * BaseCardActivity.
 */
public class VnPassportBackCaptureActivity extends BaseCardActivity {
    @Override
    public ICaptureOverlay createCaptureOverlay() {
        return new CaptureOverlayVNPassportBack(this);
    }
}
