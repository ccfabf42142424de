/*
 * ID card capture screen that plugs the ID card overlay into the shared card flow.
 */
package com.dalveren.photo.camera.activity;

import com.dalveren.photo.camera.iview.OverlayViews;
import com.dalveren.photo.camera.view.CaptureOverlayIDCard;

public class IdCardCaptureActivity extends BaseCardActivity {
    @Override
    public OverlayViews createCaptureOverlay() {
        return new CaptureOverlayIDCard(this);
    }
}
