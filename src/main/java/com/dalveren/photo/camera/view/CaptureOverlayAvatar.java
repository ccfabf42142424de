/*
 * Builds a capture overlay by inflating its layout resource into itself and looking up seven child
 * views by id, one for each OverlayViews getter. The constructor runs initViews, so every getter
 * returns whatever findViewById found, and a getter yields null if its id is missing from the
 * layout.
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
 * Avatar camera Overlay View
 */

public class CaptureOverlayAvatar extends ConstraintLayout implements OverlayViews{
    /**
     * These fields are public and assigned only in initViews, so anything that reassigns them
     * changes what the getters return.
     */
    public TextView upperTextView, hintView;
    public ImageView startView, closeView, frameView,switchView,flashView;

    public CaptureOverlayAvatar(Context context) {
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
    public ImageView getFrameView() {
        return frameView;
    }

    @Override
    public TextView getUpperTextView() {
        return upperTextView;
    }

    @Override
    public View getFlashView() {
        return flashView;
    }

    @Override
    public View getSwitchView() {
        return switchView;
    }

    /**
     * Final because the constructor calls it, which stops a subclass override from running before
     * the subclass's own fields are set. Each cast throws ClassCastException if the view found is
     * of another type.
     */
    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(c.c,
                this);
        startView = (ImageView)this.findViewById(b.k);
        closeView = (ImageView)this.findViewById(b.d);
        flashView = (ImageView)this.findViewById(b.f);
        switchView = (ImageView)this.findViewById(b.j);
        frameView = (ImageView)this.findViewById(b.p);
        hintView = (TextView)this.findViewById(b.r);
        upperTextView = (TextView)this.findViewById(b.s);
    }
}
