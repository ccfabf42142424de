/*
 * Implements OverlayViews without inflating any layout. The constructor only calls the
 * ConstraintLayout constructor, so upperTextView, startView, closeView and switchView stay null
 * unless assigned from outside. The hint, frame and flash getters always return null.
 */
package com.dalveren.photo.camera.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.photo.camera.iview.OverlayViews;

/**
 * Class descripton:
 * Avatar camera apc Overlay View
 */

public class CaptureOverlayAvatarApc extends ConstraintLayout implements OverlayViews {
    public TextView upperTextView;
    public ImageView startView, closeView, switchView;

    /**
     * Protected, so only subclasses or classes in this package can create it.
     */
    protected CaptureOverlayAvatarApc(Context context) {
        super(context);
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
        return null;
    }

    @Override
    public ImageView getFrameView() {
        return null;
    }

    @Override
    public TextView getUpperTextView() {
        return upperTextView;
    }

    @Override
    public View getFlashView() {
        return null;
    }

    @Override
    public View getSwitchView() {
        return switchView;
    }
}
