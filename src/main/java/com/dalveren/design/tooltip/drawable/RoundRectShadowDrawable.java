/*
 * Draws a pill shape with a blurred shadow around it. onBoundsChange shrinks the bounds by the
 * shadow radius on every side so the blur stays inside them. draw fills that rectangle with a
 * corner radius of half its height. setAlpha fades the fill and the shadow together. No intrinsic
 * size is declared, so the size comes entirely from the bounds.
 */
package com.dalveren.design.tooltip.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RoundRectShadowDrawable extends Drawable {
    public final Paint paint;
    public final RectF rect;
    public final int shadowColor;
    public final float shadowRadius;

    public RoundRectShadowDrawable(int color, int shadowColor) {
        this.shadowColor = shadowColor;
        this.shadowRadius = 6;
        this.paint = new Paint();
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        this.paint.setShadowLayer(this.shadowRadius, 0, 0, shadowColor);
        // The rectangle has zero size until onBoundsChange gives it real coordinates.
        this.rect = new RectF(0f, 0f, 0f, 0f);
    }

    @Override
    public void draw(Canvas canvas) {
        // A corner radius of half the height makes the short ends fully round. For example, a 188
        // by 36 rectangle gets a radius of 18.
        float halfHeight = rect.height() / 2;
        canvas.drawRoundRect(rect, halfHeight, halfHeight, paint);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (bounds != null) {
            // Bounds of 0,0,200,48 become 6,6,194,42, which leaves six pixels of room for the blur
            // on each side.
            rect.set(
                    bounds.left + shadowRadius,
                    bounds.top + shadowRadius,
                    bounds.right - shadowRadius,
                    bounds.bottom - shadowRadius);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
        // The shadow alpha is scaled in the same way as in ArrowShadowDrawable. An alpha of 0
        // makes both the fill and the shadow invisible.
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
        return PixelFormat.TRANSPARENT;
    }
}
