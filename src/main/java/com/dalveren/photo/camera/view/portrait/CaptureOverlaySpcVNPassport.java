/*
 * Keeps the base overlay but swaps the frame view's image for drawable a.g. The swap must follow
 * super.initViews, because frameView is null until the base lookup runs.
 */
package com.dalveren.photo.camera.view.portrait;

import android.content.Context;

import androidx.core.content.ContextCompat;

import org.devio.takephoto.a;

public class CaptureOverlaySpcVNPassport extends CaptureOverlaySpcBase {
    public CaptureOverlaySpcVNPassport(Context context) {
        super(context);
    }

    @Override
    public void initViews(Context context) {
        super.initViews(context);
        frameView.setImageDrawable(ContextCompat.getDrawable(context, a.g));
    }
}
