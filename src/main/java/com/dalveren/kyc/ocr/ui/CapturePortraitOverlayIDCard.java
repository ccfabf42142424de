/*
 * Overlay view for the ID-card camera screen that inflates the capturePortraitOverlay layout into
 * itself when constructed. It hands its start, close, frame and hint views to the camera code
 * through the OverlayViews getters, and returns null for the flash, switch and upper-text views.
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

public class CapturePortraitOverlayIDCard extends ConstraintLayout implements OverlayViews {

    public View startView;
    public View closeView;
    public ImageView frameView;
    public TextView hintTextView;

    /**
     * Create instance programmatically
     */
    public CapturePortraitOverlayIDCard(Context context) {
        super(context);
        initViews(context);
    }

    @Override
    public View getFlashView() {
        // Returns null, like the switch and upper-text getters, because this layout offers no such
        // control.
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
     * Final because the constructor calls it. Inflating with this as root attaches the layout, so
     * the lookups below search its children; an id that is not found leaves its field null.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(
                LayoutIds.capturePortraitOverlay, this);

        startView = findViewById(KycIds.start);
        closeView = findViewById(KycIds.close);
        frameView = (ImageView) findViewById(KycIds.frame);
        hintTextView = (TextView) findViewById(KycIds.hintText);
    }
}
