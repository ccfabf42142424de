/*
 * Keeps the base overlay but replaces the frame view's image with drawable a.f. This must run
 * after super.initViews, because frameView is assigned only by that base lookup.
 */
package com.dalveren.photo.camera.view.portrait;

import android.content.Context;

import androidx.core.content.ContextCompat;

import org.devio.takephoto.a;

public class CaptureOverlaySpcVNCardFront extends CaptureOverlaySpcBase {
    public CaptureOverlaySpcVNCardFront(Context context) {
        super(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        frameView.setImageDrawable(ContextCompat.getDrawable(context, a.f));
    }
}
