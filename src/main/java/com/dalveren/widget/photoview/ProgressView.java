/*
 * Draws a spinning loading indicator: a white ring with a 90-degree colored arc on top whose start
 * angle is animated. An ObjectAnimator drives startAngle from -90 to 270 through setStartAngle,
 * which invalidates so onDraw repaints the arc at its new position. Visibility changes and window
 * attachment start and stop the animation, and the animator is created lazily on first use.
 */
package com.dalveren.widget.photoview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.dalveren.apc.ui.ButtonResources;
import com.dalveren.utils.ScreenUtils;

public class ProgressView extends View {

    public Paint backgroundPaint;
    public Paint progressPaint;
    /**
     * Canvas angles run clockwise from 3 o'clock, so -90 puts the arc's start at 12 o'clock.
     */
    public int startAngle = -90;
    public static final int strokeWidth = ScreenUtils.dpToPx(3.0F);
    public RectF arcBounds;

    public ObjectAnimator angleAnimator;

    private ObjectAnimator getAngleAnimation() {
        if (angleAnimator == null) {
            // The property name must match setStartAngle, which the animator finds by name; one
            // full 360-degree turn takes 2000 ms and repeats at constant speed.
            angleAnimator = ObjectAnimator.ofInt(this, "startAngle", -90, 270);
            angleAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            angleAnimator.setInterpolator(new LinearInterpolator());
            angleAnimator.setDuration(2000);
        }
        return angleAnimator;
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Reuses existing Paint objects when present and reapplies style, color and width to both.
     */
    public final void initPaints() {
        if (backgroundPaint == null) {
            backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        if (progressPaint == null) {
            progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(getResources().getColor(ButtonResources.progressArcColor));
        progressPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps it inside the view: a 100x80 view with a 9 px stroke
        // gives radius 40 and draws the circle at radius 36, since integer 9/2 is 4.
        int radius = Math.min(getWidth() / 2, getHeight() / 2);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius - strokeWidth / 2, backgroundPaint);
        // Bounds are computed from the size at the first draw and reused on every later draw.
        if (arcBounds == null) {
            arcBounds = new RectF(getWidth() / 2 - radius + strokeWidth / 2, getHeight() / 2 - radius + strokeWidth / 2, getWidth() / 2 + radius - strokeWidth / 2, getHeight() / 2 + radius - strokeWidth / 2);
        }
        // Sweeps 90 degrees clockwise from startAngle without lines to the center.
        canvas.drawArc(arcBounds, startAngle, 90, false, progressPaint);
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The spin starts and stops through this method, and also stops while the view is detached
        // from its window. Any value other than VISIBLE cancels it.
        if (visibility == View.VISIBLE) {
            getAngleAnimation().start();
        } else {
            getAngleAnimation().cancel();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only an animator that already exists, so this never creates one for a view that
        // was never made visible.
        if (angleAnimator != null && getVisibility() == View.VISIBLE) {
            angleAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before the base detach so the repeating animator stops once the view leaves
        // its window.
        if (angleAnimator != null) {
            angleAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
