/*
 * Builds a preview overlay by inflating its layout in the constructor and finding the result image
 * plus the confirm, restart and close controls. No hint view is looked up, and getHintView relies
 * on OverlayHints instead.
 */
package com.dalveren.photo.camera.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.photo.camera.iview.OverlayHints;
import com.dalveren.photo.camera.iview.PreviewOverlayViews;

import org.devio.takephoto.b;
import org.devio.takephoto.c;

/**
 * Class descripton:
 * Avatar Overlay View for Preview Activity
 */

public class PreviewOverlayAvatar extends ConstraintLayout implements PreviewOverlayViews {
    /**
     * All four are cast to ImageView, even though the interface exposes the three controls as
     * plain View.
     */
    public ImageView showResultView, confirmView, restartView, closeView;

    public PreviewOverlayAvatar(Context context) {
        super(context);
        initViews(context);
    }

    @Override
    public ImageView getShowResultView() {
        return showResultView;
    }

    @Override
    public View getConfirmView() {
        return confirmView;
    }

    @Override
    public View getRestartView() {
        return restartView;
    }

    @Override
    public View getCloseView() {
        return closeView;
    }

    @Override
    public TextView getHintView() {
        // OverlayHints.findHintView ignores its argument and returns null, so this always yields
        // null and callers must handle that.
        return OverlayHints.findHintView(this);
    }

    /**
     * Final because it runs from the constructor. A view under any of these ids that is not an
     * ImageView makes its cast throw.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(c.m,
                this);
        confirmView = (ImageView)this.findViewById(b.e);
        restartView = (ImageView)this.findViewById(b.h);
        closeView = (ImageView)this.findViewById(b.g);
        showResultView = (ImageView)this.findViewById(b.i);
    }
}
