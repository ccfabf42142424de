/*
 * Tints its drawable with one color through DrawableCompat. The constructor runs initTint and then
 * reads the tint color from layout attributes, falling back to the primary color. setColor stores
 * a new color and reapplies the tint right away.
 */
package com.dalveren.chat.sdk.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dalveren.chat.sdk.ChatColors;
import com.dalveren.chat.sdk.StyleableResources;
import com.dalveren.chat.sdk.ui.util.ResourceUtil;

public class IconImageView extends AppCompatImageView {

    public int tintColor;

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTint(context);
        readAttributes(context, attrs);
        applyTint();
    }

    /**
     * The drawable is mutated before tinting so the tint does not reach other users of the same
     * drawable resource.
     */
    public final void applyTint() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawable = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTint(drawable, tintColor);
            setImageDrawable(drawable);
            invalidate();
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // This only stores the color; it reaches the drawable on the next applyTint call.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableResources.iconImageView);
        tintColor = ta.getColor(StyleableResources.iconImageViewTintColor, getResources().getColor(ChatColors.primary));
        ta.recycle();
    }

    public final void initTint(Context context) {
        // In the layout editor preview nothing is tinted here, and tintColor is set only by
        // readAttributes.
        if (isInEditMode()) {
            return;
        }

        tintColor = ResourceUtil.getColor(ChatColors.primary);
        applyTint();
    }

    public void setColor(int color) {
        tintColor = color;
        applyTint();
    }

    @Override
    public void setImageResource(int resId) {
        // Loads the drawable through ResourceUtil instead of the superclass path, and applies no
        // tint here; call setColor or applyTint afterwards to tint the new image.
        final Drawable drawable = ResourceUtil.getDrawable(resId);
        setImageDrawable(drawable);
    }
}
