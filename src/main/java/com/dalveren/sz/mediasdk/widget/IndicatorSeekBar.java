/*
 * A seek bar over a range that may start below zero (setRange), which can draw its value (or the
 * percentage) above the thumb. getProgress stays the raw position from 0; getCustomMin is the
 * value that position 0 stands for.
 */
package com.dalveren.sz.mediasdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatSeekBar;

public class IndicatorSeekBar extends AppCompatSeekBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int customMin;
    private boolean showPercent;
    private boolean showProgressText;
    private int textPaddingThumb;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /** Values run from min to max; the raw progress then runs from 0 to max - min. */
    public void setRange(int min, int max) {
        customMin = min;
        setMax(Math.max(0, max - min));
    }

    public int getCustomMin() {
        return customMin;
    }

    public float getProgressRatio() {
        return getMax() == 0 ? 0f : getProgress() / (float) getMax();
    }

    public void setSeekBarPaddingHor(int paddingPx) {
        setPadding(paddingPx, getPaddingTop(), paddingPx, getPaddingBottom());
    }

    public void setShowPercent(boolean showPercent) {
        this.showPercent = showPercent;
        invalidate();
    }

    public void setShowProgressText(boolean showProgressText) {
        this.showProgressText = showProgressText;
        invalidate();
    }

    /** The gap in pixels between the thumb and the value drawn above it. */
    public void setTextPaddingThumb(int paddingPx) {
        this.textPaddingThumb = paddingPx;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showProgressText) {
            return;
        }
        String text = showPercent
                ? Math.round(getProgressRatio() * 100) + "%"
                : String.valueOf(getProgress() + customMin);
        float trackWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft() + trackWidth * getProgressRatio();
        float thumbTop = getHeight() / 2f - (getThumb() == null ? 0 : getThumb().getIntrinsicHeight() / 2f);
        canvas.drawText(text, x, Math.max(textPaint.getTextSize(), thumbTop - textPaddingThumb), textPaint);
    }
}
