/*
 * Camera overlay that inflates the idCardCaptureOverlay layout into itself on construction and
 * exposes its start, close, frame and hint views through OverlayViews. It returns null for the
 * flash, switch and upper-text views, and turns the hint text by 90 degrees.
 */
package com.dalveren.kyc.ocr.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.kyc.KycIds;
import com.dalveren.kyc.LayoutIds;
import com.dalveren.photo.camera.iview.OverlayViews;

public class IDCardCaptureOverlay extends ConstraintLayout implements OverlayViews {

    public View startView;
    public View closeView;
    public ImageView frameView;
    public TextView hintTextView;

    public IDCardCaptureOverlay(Context context) {
        super(context);
        initViews(context);
    }

    @Override
    public View getFlashView() {
        return null;
    }

    @Override
    public View getSwitchView() {
        return null;
    }

    @Override
    public View getCloseView() {
        return closeView;
    }

    @Override
    public View getStartView() {
        return startView;
    }

    @Override
    public ImageView getFrameView() {
        return frameView;
    }

    @Override
    public TextView getUpperTextView() {
        return null;
    }

    @Override
    public TextView getHintTextView() {
        return hintTextView;
    }

    /**
     * Final because the constructor calls it; attaching the inflated layout to this is what lets
     * findViewById reach its children.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(
                LayoutIds.idCardCaptureOverlay, this);

        startView = findViewById(KycIds.start);
        closeView = findViewById(KycIds.close);
        frameView = (ImageView) findViewById(KycIds.frame);
        hintTextView = (TextView) findViewById(KycIds.hintText);
        // Rotates the hint 90 degrees clockwise about the view's pivot, which is the center by
        // default. This throws if the layout has no hintText view, since the field would then be
        // null.
        hintTextView.setRotation(90);
    }
}
