/*
 * Camera page for the self-portrait capture: it keeps the base avatar capture behavior and swaps
 * in this module's overlays and frame image.
 */
package com.dalveren.kyc.facial;

import com.bumptech.glide.Glide;
import com.dalveren.kyc.DrawableRes2;
import com.dalveren.photo.camera.activity.AvatarCaptureActivity;
import com.dalveren.photo.camera.iview.OverlayViews;
import com.dalveren.photo.camera.iview.PreviewOverlayViews;

public class KycAvatarCaptureActivity extends AvatarCaptureActivity {

    @Override
    public void initMaskView() {
        super.initMaskView();
        // After the base mask setup, loads the frame drawable, center-cropped, into the capture
        // view's frame view.
        Glide.with(this)
                .load(DrawableRes2.avatarCaptureFrame)
                .centerCrop()
                .into(captureView.getFrameView());
    }

    @Override
    public OverlayViews createCaptureOverlay() {
        return new KycAvatarCaptureOverlay(this);
    }

    @Override
    public PreviewOverlayViews createPreviewOverlay() {
        return new KycAvatarPreviewOverlay(this);
    }
}
