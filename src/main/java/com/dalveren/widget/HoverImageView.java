/*
 * Draws an image view whose bitmap is shown through a mask, with a translucent overlay while
 * pressed and a stroked border on top. Layout builds two rectangle paths: fillPath covers the
 * whole view, and borderPath is inset by half the border width. onDraw uses fillPath as the mask
 * and for the pressed fill, and borderPath for the stroke. Touch handling flips the pressed flag
 * and asks for a redraw, which onDraw then reads. Colors and border width are read from attributes
 * once, at construction, and the scale type is set to center-crop.
 */
package com.dalveren.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dalveren.apc.ui.StyleableIds;

public class HoverImageView extends AppCompatImageView {
    public static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    public static final PorterDuffXfermode SRC_IN_XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    public Paint paint;

    /**
     * Default ARGB colors, used when the matching attributes are absent; both have partial alpha
     * so the image shows through.
     */
    public int borderColor = 0x44000000;
    public int pressedColor = 0x22000000;

    public RectF drawBounds = new RectF();

    public Path fillPath;
    public Path borderPath;

    /**
     * Set on a handled down event and cleared on up or cancel; drawPressedOverlay draws only while
     * this is true and the view is clickable.
     */
    public boolean pressed;

    public float borderWidth = 1f;

    public HoverImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup(attrs);
    }

    private void setup(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableIds.fourIdsJ);
            borderColor = ta.getColor(StyleableIds.borderColorAttr, borderColor);
            pressedColor = ta.getColor(StyleableIds.pressedColorAttr, pressedColor);
            // The paint's stroke width is taken from this value only here in setup, so a later
            // change to borderWidth moves the path inset but not the stroke width.
            borderWidth = ta.getDimension(StyleableIds.borderWidthAttr, borderWidth);
            ta.recycle();
        }

        borderPath = new Path();
        fillPath = new Path();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStrokeWidth(borderWidth);

        super.setScaleType(DEFAULT_SCALE_TYPE);
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void buildBorderPath(@NonNull Path borderPath) {
        borderPath.reset();

        // The stroke is centered on the path, so insetting by half its width keeps it inside the
        // view. A 2px border gives an offset of 1; on a 100x50 view the rect then runs 1..99 by
        // 1..49, and the stroke covers 0..100 by 0..50.
        float pathOffset = borderWidth * 0.5f;

        borderPath.addRect(pathOffset, pathOffset, this.getWidth() - pathOffset, this.getHeight() - pathOffset, Path.Direction.CW);
    }

    public void buildFullPath(@NonNull Path fullPath) {
        fullPath.reset();
        fullPath.addRect(0, 0, this.getWidth(), this.getHeight(), Path.Direction.CW);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        Drawable drawable = getDrawable();
        // Edit-mode previews and any drawable that is not a BitmapDrawable fall back to plain
        // drawing, with no mask, overlay or border.
        if (isInEditMode() || !(drawable instanceof BitmapDrawable)) {
            super.onDraw(canvas);
            return;
        }

        final Paint drawablePaint = ((BitmapDrawable) drawable).getPaint();

        final Rect drawableBounds = drawable.getBounds();
        drawBounds.set(drawableBounds);

        // Maps the drawable's bounds through the image matrix so the layer covers only where the
        // scaled image lands, such as center-crop bounds that reach past the view.
        getImageMatrix().mapRect(drawBounds);

        // In this offscreen layer the mask and bitmap blend together before restoreToCount
        // composites them back onto the canvas.
        final int saved = canvas.saveLayer(drawBounds, null, Canvas.ALL_SAVE_FLAG);
        drawablePaint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);

        drawablePaint.setColor(0xFFFFFFFF);
        // Opaque white mask over fillPath. fillPath stays empty until onLayout builds it, and
        // until then no part of the image is drawn.
        canvas.drawPath(fillPath, drawablePaint);

        Xfermode oldMode = drawablePaint.getXfermode();
        // SRC_IN keeps the bitmap's pixels only where the mask already has alpha. The previous
        // mode is put back afterwards because this paint belongs to the drawable and serves its
        // normal drawing.
        drawablePaint.setXfermode(SRC_IN_XFERMODE);

        super.onDraw(canvas);

        drawablePaint.setXfermode(oldMode);
        canvas.restoreToCount(saved);

        // Overlay and border are drawn after the layer is restored, so they are not limited to the
        // image's bounds.
        drawPressedOverlay(canvas);

        drawBorder(canvas);
    }

    public void drawBorder(@NonNull Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);

        canvas.drawPath(borderPath, paint);
    }

    public void drawPressedOverlay(@NonNull Canvas canvas) {
        if (isClickable() && pressed) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(pressedColor);
            canvas.drawPath(fillPath, paint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Paths are rebuilt only when size or position changed, so they follow the current width
        // and height.
        if (changed) {
            buildFullPath(fillPath);
            buildBorderPath(borderPath);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Dropping the drawable on detach releases the image. A reattached view then draws
        // nothing, not even the border, until a new drawable is set.
        setImageDrawable(null);

        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(@NonNull final MotionEvent event) {
        // Pressed state follows only events the base class consumed, for example when the view is
        // clickable; move events leave it unchanged.
        boolean result = super.onTouchEvent(event);

        if (result) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    pressed = true;
                    postInvalidate();
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    pressed = false;
                    postInvalidate();
                    break;
            }
        }

        return result;
    }
}
