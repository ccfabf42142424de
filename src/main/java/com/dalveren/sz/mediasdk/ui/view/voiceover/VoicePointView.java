/*
 * Draws a live waveform of vertical rounded bars from amplitude samples that the caller pushes in.
 * pushAmplitude stores each value in a 40-slot circular list, raises the running peak and requests
 * a redraw. onDraw then scales every stored sample against that peak, so the loudest sample seen
 * so far fills nearly the full height. The bar color comes from a styled attribute and defaults to
 * white. Without an exact width, the view sizes itself to fit exactly 40 bars.
 */
package com.dalveren.sz.mediasdk.ui.view.voiceover;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalveren.sz.mediasdk.SdkStyleableRes;
import com.dalveren.sz.mediasdk.mediautils.list.CircularList;
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;

import java.util.Random;

public class VoicePointView extends View {

    public final Context context;

    public Paint paint;

    public final int barWidth = 2;
    public final int barGap = 2;

    /**
     * Its capacity of 40 matches the 40 bar slots that onMeasure reserves.
     */
    public final CircularList<Integer> amplitudes = new CircularList<>(40);

    public final Random random = new Random();
    /**
     * Running maximum of all pushed amplitudes. It only ever grows, so after a loud burst every
     * later, quieter sample is drawn shorter.
     */
    public int peakValue = 1;

    public VoicePointView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoicePointView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint(attrs, defStyleAttr);
    }

    public final void initPaint(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, SdkStyleableRes.voicePointView, defStyleAttr, defStyleAttr);
        int iconColor = typedArray.getColor(SdkStyleableRes.voicePointViewColor, Color.WHITE);
        typedArray.recycle();

        paint = new Paint();
        // The stroke width equals the bar width in pixels, and ROUND caps give each line
        // semicircular ends that reach half a stroke past its endpoints.
        paint.setStrokeWidth(DisplayUtils.dpToPx(context, barWidth));
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(iconColor);
    }

    public void pushAmplitude(int amplitude) {
        if (amplitude > peakValue) {
            peakValue = amplitude;
        }
        amplitudes.add(amplitude);
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // In AT_MOST or UNSPECIFIED mode, the width becomes the padding plus 40 slots of one bar
        // and one gap. For example, at density 3 that is 40 × (6 + 6) = 480px plus padding. The
        // height always comes from the spec size.
        if (mode != MeasureSpec.EXACTLY) {
            width = getPaddingLeft() + (DisplayUtils.dpToPx(context, barWidth) + DisplayUtils.dpToPx(context, barGap)) * 40 + getPaddingRight();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int height = getHeight();
        int barWidth = DisplayUtils.dpToPx(context, this.barWidth);
        int barGap = DisplayUtils.dpToPx(context, this.barGap);
        if (amplitudes != null && amplitudes.size() > 0) {
            for (int i = 0; i < amplitudes.size(); i++) {
                // Samples at or below 15 clamp to 0, and the peak is lowered by the same 15, with
                // a floor of 1 to avoid dividing by zero. For example, with height 110, peak 75
                // and sample 45: (110 − 10) × 30 / 60 = 50, plus a random 0–9 jitter that makes
                // even silent bars flicker.
                int amplitude = amplitudes.get(i) - 15;
                amplitude = amplitude < 0 ? 0 : amplitude;
                int maxAmp = peakValue - 15;
                maxAmp = maxAmp < 1 ? 1 : maxAmp;
                float barHeight = ((height - 10) * (float) amplitude / maxAmp) + random.nextInt(10);
                // Each bar sits in a slot of barWidth + barGap pixels, offset by half a gap. The
                // line starts at (height − barHeight) / 2, so it is centered vertically.
                float startX = (barWidth + barGap) * i + barGap / 2f;
                canvas.drawLine(startX, (getHeight() - barHeight) / 2, startX, (getHeight() - barHeight) / 2 + barHeight, paint);
            }
        }
    }
}
