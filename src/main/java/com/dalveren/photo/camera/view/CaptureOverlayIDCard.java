/*
 * Builds a capture overlay from its layout resource with start, close, frame, flash and hint
 * views. Its switch and upper-text getters always return null. initViews runs from the constructor
 * and fills every field the getters read.
 */
package com.dalveren.photo.camera.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.photo.camera.iview.OverlayViews;

import org.devio.takephoto.b;
import org.devio.takephoto.c;

/**
 * Class descripton:
 * IDCard camera Overlay View
 */

public class CaptureOverlayIDCard extends ConstraintLayout implements OverlayViews {
    public TextView hintView;
    public ImageView startView, flashView, closeView, frameView;

    public CaptureOverlayIDCard(Context context) {
        super(context);
        initViews(context);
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
    public TextView getHintTextView() {
        return hintView;
    }

    @Override
    public View getSwitchView() {
        return null;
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
    public View getFlashView() {
        return flashView;
    }

    /**
     * Final since the constructor calls it. The frame view is found under a different id than
     * CaptureOverlayAvatar uses, and no switch or upper-text view is looked up.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(c.d,
                this);
        startView = (ImageView)this.findViewById(b.k);
        closeView = (ImageView)this.findViewById(b.d);
        frameView = (ImageView)this.findViewById(b.l);
        flashView = (ImageView)this.findViewById(b.f);
        hintView = (TextView)this.findViewById(b.r);
        // Turns the hint 90 degrees about its centre when drawn, without changing its layout
        // bounds. The layout must contain this id, or setRotation throws NullPointerException.
        hintView.setRotation(90.0F);
    }
}
