/*
 * Stand-in for the RangeSeekBar library (com.jaygoo.widget), which no registry reachable here
 * serves. Written from this project's callers only: a vertical track with step marks and one
 * thumb at the current progress.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

public class VerticalRangeSeekBar extends View {

    private final SeekBar leftSeekBar = new SeekBar(this);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int steps;
    private int stepsDrawableId;
    private float progress;

    public VerticalRangeSeekBar(Context context) {
        this(context, null);
    }

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFE0E0E0);
        trackPaint.setStrokeWidth(4f);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public void setSteps(int steps) {
        this.steps = steps;
        invalidate();
    }

    public void setStepsDrawableId(int stepsDrawableId) {
        this.stepsDrawableId = stepsDrawableId;
        invalidate();
    }

    /** Progress from 0 (top) to the step count, in steps. */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        int size = Math.min(getWidth(), 24 * (int) getResources().getDisplayMetrics().density);
        float top = getPaddingTop() + size / 2f;
        float bottom = getHeight() - getPaddingBottom() - size / 2f;
        canvas.drawLine(x, top, x, bottom, trackPaint);
        float stepHeight = steps > 0 ? (bottom - top) / steps : 0;
        if (stepsDrawableId != 0) {
            for (int i = 0; i <= steps && i < progress; i++) {
                drawAt(canvas, stepsDrawableId, x, top + i * stepHeight, size / 2);
            }
        }
        if (leftSeekBar.getThumbDrawableId() != 0) {
            float y = top + Math.min(progress, steps) * stepHeight;
            drawAt(canvas, leftSeekBar.getThumbDrawableId(), x, y, size);
        }
    }

    private void drawAt(Canvas canvas, int drawableId, float cx, float cy, int size) {
        Drawable d = ContextCompat.getDrawable(getContext(), drawableId);
        if (d != null) {
            d.setBounds((int) (cx - size / 2f), (int) (cy - size / 2f), (int) (cx + size / 2f), (int) (cy + size / 2f));
            d.draw(canvas);
        }
    }
}
