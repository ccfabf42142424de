/*
 * Sets title text, a right-side title and an icon, plus the icon's click listener and visibility,
 * on three child views held in public fields. String resource ids are resolved through the view's
 * context and then passed to the String setters, which hand the text to ViewUtils.setTextOrHide.
 */
package com.dalveren.widget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalveren.utils.ViewUtils;

public class ItemTitleView extends ConstraintLayout {
    public TextView titleView;
    public TextView rightTitleView;
    public ImageView titleIconView;

    @NonNull
    public TextView getTitleView() {
        return titleView;
    }

    @NonNull
    public TextView getRightTitleView() {
        return rightTitleView;
    }

    @NonNull
    public ImageView getTitleIconView() {
        return titleIconView;
    }

    public final String resolveString(@StringRes int id) {
        return getContext().getString(id);
    }

    public void setRightTitle(@StringRes int id) {
        setRightTitle(resolveString(id));
    }

    public void setRightTitle(String text) {
        ViewUtils.setTextOrHide(this.rightTitleView, text);
    }

    public void setTitle(@StringRes int id) {
        setTitle(resolveString(id));
    }

    public void setTitle(String text) {
        ViewUtils.setTextOrHide(this.titleView, text);
    }

    /**
     * The drawable is set as the background, so it is drawn across the view's bounds instead of
     * through the image view's scale type.
     */
    public void setTitleIcon(@NonNull Drawable drawable) {
        this.titleIconView.setBackground(drawable);
    }

    public void setTitleIconClickListener(OnClickListener listener) {
        titleIconView.setOnClickListener(listener);
    }

    public void setTitleIconVisible(int visible) {
        titleIconView.setVisibility(visible);
    }

    protected ItemTitleView() {
        super(null);
    }
}
