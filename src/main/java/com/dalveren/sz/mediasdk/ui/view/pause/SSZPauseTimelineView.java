/*
 * The timer panel's timeline: the recorded part and the point where recording will pause, as
 * fractions of the whole bar.
 */
package com.dalveren.sz.mediasdk.ui.view.pause;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SSZPauseTimelineView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint recordedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pausePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float recordedFraction;
    private float pauseFraction = 1f;

    public SSZPauseTimelineView(Context context) {
        this(context, null);
    }

    public SSZPauseTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
        recordedPaint.setColor(Color.rgb(0xEE, 0x4D, 0x2D));
        pausePaint.setColor(Color.WHITE);
    }

    public void setFractions(float recorded, float pause) {
        recordedFraction = Math.max(0f, Math.min(1f, recorded));
        pauseFraction = Math.max(0f, Math.min(1f, pause));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, h, trackPaint);
        canvas.drawRect(0, 0, w * recordedFraction, h, recordedPaint);
        float x = w * pauseFraction;
        canvas.drawRect(x - 2, 0, x + 2, h, pausePaint);
    }
}
