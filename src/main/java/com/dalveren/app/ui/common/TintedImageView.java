/*
 * An ImageView that tints its current drawable with a single color. The color starts as the theme
 * color and a layout attribute can override it. The tint is applied only when applyTint runs,
 * through refreshTint, setColor or setImageResourceWithTint. setImageResource is overridden to
 * load through ResourceUtils and does not tint on its own.
 */
package com.dalveren.app.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.graphics.drawable.DrawableCompat;

import com.ixtefen.android.appkit.tools.ResourceUtils;
import com.dalveren.app.ColorRes;
import com.dalveren.app.StyleableIds;

public class TintedImageView extends ImageView {

    public int  tintColor;

    public TintedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults are set before attributes are read so that an explicit color attribute wins;
        // the constructor does not tint the image itself.
        initTint(context);
        readAttributes(context, attrs);
    }

    public final void applyTint() {
        // fix imageDrawable if it could be shared
        Drawable imageDrawable = getDrawable();
        if (imageDrawable != null) {
            // mutate Drawable to share just the Bitmap of Drawable
            imageDrawable = DrawableCompat.wrap(imageDrawable.mutate());
            DrawableCompat.setTint(imageDrawable, tintColor);
            setImageDrawable(imageDrawable);
            invalidate();
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.tintedImageView);

        // Loops over only the attributes actually present in the layout, so without the color
        // attribute the default from initTint is kept.
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == StyleableIds.tintedImageViewColor) {
                tintColor = typedArray.getColor(attr,
                        getResources().getColor(ColorRes.themeColor));
            }
        }

        typedArray.recycle();
    }

    public final void initTint(Context context) {
        // Skipped in the layout editor preview, where tintColor stays 0 unless the attribute
        // supplies a color.
        if (isInEditMode()) {
            return;
        }

        // default tint color is default theme color
        tintColor = ResourceUtils.getColor(ColorRes.themeColor);
    }

    public void refreshTint() {
        applyTint();
    }

    /**
     * Sets an image resource and tints it.
     * @param resource an @DrawableRes
     * @param isTint True to tint the image, False otherwise.
     */
    public void setImageResourceWithTint(@DrawableRes int resource, boolean isTint) {
        setImageResource(resource);
        if (isTint) {
            applyTint();
        }
    }

    /**
     * Stores the color and tints the current image at once; images set later get this color only
     * when they are tinted again.
     */
    public void setColor(int color) {
        tintColor = color;
        applyTint();
    }

    @Override
    public void setImageResource(int resource) {
        Drawable drawable = ResourceUtils.getDrawable(resource);
        setImageDrawable(drawable);
    }
}
