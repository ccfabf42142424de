/*
 * Base capture overlay. On construction it inflates c.k and keeps the start, close, frame, flash
 * and hint views, which the OverlayViews getters return. getUpperTextView and getSwitchView always
 * return null, so callers must treat those two as absent. Subclasses override initViews, call
 * super first and then change only the frame image.
 */
package com.dalveren.photo.camera.view.portrait;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.photo.camera.iview.OverlayViews;

import org.devio.takephoto.b;
import org.devio.takephoto.c;

public class CaptureOverlaySpcBase extends ConstraintLayout implements OverlayViews {
    public ImageView startView;
    public ImageView closeView;
    public ImageView flashView;
    public ImageView frameView;
    public TextView hintTextView;

    public CaptureOverlaySpcBase(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Runs from the constructor, so an override runs while the subclass is still being built. The
     * shown subclasses rely only on the fields assigned here, and they read them after calling
     * super.
     */
    public void initViews(Context context) {
        LayoutInflater.from(context).inflate(c.k, this);
        startView = findViewById(b.k);
        closeView = findViewById(b.d);
        frameView = findViewById(b.l);
        flashView = findViewById(b.f);
        hintTextView = findViewById(b.r);
    }

    @Override
    public TextView getUpperTextView() {
        return null;
    }

    @Override
    public View getStartView() {
        return startView;
    }

    @Override
    public View getCloseView() {
        return closeView;
    }

    @Override
    public View getSwitchView() {
        return null;
    }

    @Override
    public View getFlashView() {
        return flashView;
    }

    @Override
    public ImageView getFrameView() {
        return frameView;
    }

    @Override
    public TextView getHintTextView() {
        return hintTextView;
    }
}
