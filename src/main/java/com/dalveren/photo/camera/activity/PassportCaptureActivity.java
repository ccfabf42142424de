package com.dalveren.photo.camera.activity;

import com.dalveren.photo.camera.iview.CaptureOverlayViews;
import com.dalveren.photo.camera.view.CaptureOverlayPassport;

public class PassportCaptureActivity extends BaseCardActivity {
    @Override
    public CaptureOverlayViews createCaptureOverlay() {
        return new CaptureOverlayPassport(this);
    }
}
