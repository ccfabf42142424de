/*
 * FrameLayout that sizes itself to a width-to-height ratio read from the aspect_ratio attribute.
 * When matchWidth is true the measured width sets the height; otherwise the height sets the width.
 * A ratio of 0 or below keeps the incoming sizes, though the derived side is still measured
 * EXACTLY.
 */
package com.dalveren.uicomponents;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AspectFrameLayout extends FrameLayout {

    /**
     * The constructor overwrites this with the attribute value, which defaults to 0, so a layout
     * without the attribute is not constrained.
     */
    public float aspect = -1.0f;

    public boolean matchWidth = true;

    public AspectFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray t = context.obtainStyledAttributes(attrs, AspectAttrs.aspectAttrs);
        aspect = t.getFloat(AspectAttrs.aspectRatioIndex, 0f);
        matchWidth = t.getBoolean(AspectAttrs.matchWidthIndex, true);
        t.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (aspect > 0) {
            if (matchWidth) {
                // Example: width 300 and aspect 1.5 give height 200; the int cast truncates any
                // fraction.
                height = (int) (width / aspect);
            } else {
                width = (int) (height * aspect);
            }
        }

        // The derived side is forced to EXACTLY, while the other side keeps its original mode.
        if (matchWidth) {
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec)),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            );
        } else {
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(heightMeasureSpec))
            );
        }
    }

    public void setAspect(float ar) {
        // Skips requestLayout when the ratio has not changed.
        if (ar != aspect) {
            aspect = ar;
            requestLayout();
        }
    }
}
