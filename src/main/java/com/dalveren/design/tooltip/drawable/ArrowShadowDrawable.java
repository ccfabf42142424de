/*
 * Draws a filled triangle pointing downward, with a blurred shadow around it. The constructor sets
 * up an anti-aliased fill paint with a shadow layer and fixes the intrinsic size. onBoundsChange
 * rebuilds the triangle path for the current bounds, and draw only fills that path, so nothing
 * appears until bounds are set. setAlpha fades the fill and the shadow together.
 */
package com.dalveren.design.tooltip.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.dalveren.design.ext.ScreenUtils;

/**
 * ▼ form
 */
public final class ArrowShadowDrawable extends Drawable {
    public final Paint paint;
    public final Path path;
    public final int shadowColor;
    public final float shadowRadius;
    public final int intrinsicWidth;
    public final int intrinsicHeight;

    public ArrowShadowDrawable(Context context, int color, int shadowColor) {
        this.shadowColor = shadowColor;
        // The blur radius is used unscaled, as raw pixels, both for the shadow and for the insets
        // and the padding in the size.
        this.shadowRadius = 6;
        this.paint = new Paint();
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        this.paint.setShadowLayer(this.shadowRadius, 0, 0, shadowColor);
        this.path = new Path();
        // The width adds one shadow radius on each side of the 12dp arrow. The height adds only
        // one, below the tip. For example, if dpToPx gives 24 and 12, the size is 36 by 18.
        this.intrinsicWidth = ScreenUtils.dpToPx(context, 12) + ((int) this.shadowRadius * 2);
        this.intrinsicHeight = ScreenUtils.dpToPx(context, 6) + (int) this.shadowRadius;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public int getIntrinsicHeight() {
        return this.intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.intrinsicWidth;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Path coordinates start at 0,0, not at bounds.left and bounds.top.
        if (bounds != null) {
            float width = bounds.width();
            float height = bounds.height();
            path.reset();
            // The top corners are inset horizontally by the radius, and the tip is raised by the
            // radius, so the blur fits inside. With bounds of 36 by 18, the points are (6,0),
            // (30,0) and (18,12).
            path.moveTo(shadowRadius, 0);
            path.lineTo(width - shadowRadius, 0);
            path.lineTo(width / 2, height - shadowRadius);
            path.close();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
        // The shadow color is rebuilt with its own alpha scaled by the drawable's alpha, using
        // integer arithmetic. For example, a shadow alpha of 150 with alpha 128 gives 150*128/255
        // = 75.
        this.paint.setShadowLayer(
                shadowRadius, 0, 0,
                Color.argb(
                        Color.alpha(shadowColor) * alpha / 255,
                        Color.red(shadowColor),
                        Color.green(shadowColor),
                        Color.blue(shadowColor)
                )
        );
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reports the drawable as transparent.
        return PixelFormat.TRANSPARENT;
    }
}
