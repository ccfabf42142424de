package com.ixtefen.library.reactshadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.facebook.react.views.view.ReactViewGroup;

/**
 * A React view group that paints a blurred rounded-rect shadow of its own bounds, shifted by the
 * offset, behind its background and children. As on iOS, the shadow is cast by the background, so a
 * view without a background colour casts none.
 */
public class ShadowView extends ReactViewGroup {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int shadowColor = Color.BLACK;
    private float shadowOpacity;
    private float shadowRadius;
    private float offsetX;
    private float offsetY;
    private float cornerRadius;
    private int fillColor = Color.TRANSPARENT;

    public ShadowView(Context context) {
        super(context);
        // setShadowLayer is drawn only in software
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        invalidate();
    }

    public void setShadowOpacity(float opacity) {
        shadowOpacity = Math.max(0f, Math.min(1f, opacity));
        invalidate();
    }

    public void setShadowRadius(float radius) {
        shadowRadius = radius;
        invalidate();
    }

    public void setShadowOffset(float dx, float dy) {
        offsetX = dx;
        offsetY = dy;
        invalidate();
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setFillColor(int color) {
        fillColor = color;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        int alpha = Math.round(Color.alpha(shadowColor) * shadowOpacity);
        if (alpha > 0 && Color.alpha(fillColor) > 0) {
            int color = Color.argb(alpha, Color.red(shadowColor), Color.green(shadowColor), Color.blue(shadowColor));
            // The shadow is cast by a shape of the view's own background, drawn under it.
            paint.setColor(fillColor);
            paint.setShadowLayer(Math.max(shadowRadius, 0.01f), offsetX, offsetY, color);
            rect.set(0, 0, getWidth(), getHeight());
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
        super.draw(canvas);
    }
}
