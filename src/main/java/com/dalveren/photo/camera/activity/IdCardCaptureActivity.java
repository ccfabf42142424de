package com.dalveren.photo.camera.activity;

import com.dalveren.photo.camera.iview.CaptureOverlayViews;
import com.dalveren.photo.camera.view.CaptureOverlayIDCard;

public class IdCardCaptureActivity extends BaseCardActivity {
    @Override
    public CaptureOverlayViews createCaptureOverlay() {
        return new CaptureOverlayIDCard(this);
    }
}
