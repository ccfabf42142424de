/*
 * Portrait camera overlay that inflates its layout into itself and exposes the close, start, frame
 * and hint views through OverlayViews. getFlashView, getSwitchView and getUpperTextView always
 * return null, so callers using this overlay must handle missing flash, camera-switch and
 * upper-text controls.
 */
package com.dalveren.kyc.ocr.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.kyc.KycId;
import com.dalveren.kyc.KycLayout;
import com.dalveren.photo.camera.iview.OverlayViews;

public class IDCardCapturePortraitOverlay extends ConstraintLayout implements OverlayViews {

    public View closeView;
    public View startView;
    public ImageView frameView;
    public TextView hintTextView;

    public IDCardCapturePortraitOverlay(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Inflating with this as root attaches the layout's views to the overlay before the lookups
     * run. The getters return null until this has been called, which the constructor does.
     */
    public void initView(Context context) {

        LayoutInflater.from(context).inflate(KycLayout.id_card_capture_portrait_overlay, this);

        startView = findViewById(KycId.start_view);
        closeView = findViewById(KycId.close_view);
        frameView = findViewById(KycId.frame_view);
        hintTextView = findViewById(KycId.hint_text_view);
    }

    @Override
    public View getCloseView() {
        return closeView;
    }

    @Override
    public View getFlashView() {
        return null;
    }

    @Override
    public ImageView getFrameView() {
        return frameView;
    }

    @Override
    public TextView getHintTextView() {
        return hintTextView;
    }

    @Override
    public View getStartView() {
        return startView;
    }

    @Override
    public View getSwitchView() {
        return null;
    }

    @Override
    public TextView getUpperTextView() {
        return null;
    }

}
