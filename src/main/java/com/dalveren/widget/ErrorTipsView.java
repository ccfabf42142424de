/*
 * Error panel with an icon, a title and a message, each written directly to its child view. The
 * text setters take CharSequence, so styled text passes through unchanged.
 */
package com.dalveren.widget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ErrorTipsView extends androidx.constraintlayout.widget.ConstraintLayout {

    public ImageView errorIconView;
    public MitraTextView errorTitleTv;
    public MitraTextView errorMsgTv;

    public void setErrorIcon(Drawable drawable) {
        errorIconView.setImageDrawable(drawable);
    }

    public void setErrorMsg(CharSequence msg) {
        errorMsgTv.setText(msg);
    }

    public void setErrorTitle(CharSequence title) {
        errorTitleTv.setText(title);
    }

    protected ErrorTipsView() {
        super(null);
    }
}
