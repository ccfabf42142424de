/*
 * Draws a circular progress indicator: a grey background ring, an orange arc that sweeps clockwise
 * from the bottom in proportion to a 0–100 value, and the value as centered "N%" text. onLayout
 * sizes the circle from the smaller view dimension and builds the arc rectangle once.
 * updateProgress stores the value, recomputes the text baseline from the current height and
 * requests a redraw. onDraw only reads these shared fields, and text appears only after the
 * baseline has been computed with a nonzero height.
 */
package com.dalveren.uicomponents.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalveren.log.LogUtil;
import com.dalveren.utils.DensityUtils;

public class CircleProgressView extends View {
    /**
     * Half of the smaller view side, set in onLayout; the background circle is drawn at this
     * radius minus lineStroke.
     */
    public int radius;
    /**
     * Square centered in the view and inset by half of lineStroke on each side; built on the first
     * layout and kept afterwards.
     */
    public RectF arcBounds;
    public Paint backgroundPaint = new Paint(); //画背景弧的paint
    public Paint progressPaint = new Paint(); //画进度的paint
    public Paint textPaint = new Paint();//文字画笔

    public final int defaultStrokeWidth = DensityUtils.dp2px(2);
    public final int textSize = DensityUtils.dp2px(24);
    public int lineStroke = defaultStrokeWidth;
    public int progress = 0;
    /**
     * Y of the text baseline, or -1 while the view has no height, which keeps onDraw from drawing
     * the text.
     */
    public int textBaselineY = 0;

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Puts the baseline half the measured text height below the view's middle: height 80 and text
     * bounds 20 high give 40 + 10 = 50.
     */
    private void setProgress(int progress) {
        this.progress = progress;
        Rect rect = new Rect();
        String text = progress + "%";
        textPaint.getTextBounds(text, 0, text.length(), rect);
        // Inside the constructor no layout has happened yet, so this branch runs and the text
        // stays hidden until updateProgress is called after layout.
        if (getHeight() == 0) {
            textBaselineY = -1;
        } else {
            textBaselineY = (getHeight() / 2) + ((rect.bottom - rect.top) / 2);//居中对齐
        }
    }

    /**
     * initTextPaint runs before setProgress because setProgress measures text with textPaint; the
     * progress arc and the text share one color.
     */
    public final void initPaints() {
        setBackgroundPaint(Color.parseColor("#E5E5E5"));
        setDrawPaint(Color.parseColor("#EE4D2D"));
        setLineStroke(defaultStrokeWidth);
        initTextPaint(Color.parseColor("#EE4D2D"),textSize);
        setProgress(0);
    }

    public void initTextPaint(int color, int textSize){
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setColor(color);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
    }

    /**
     * Values above 100 are ignored; postInvalidate allows this to be called from a non-UI thread.
     */
    public void updateProgress(int progress){
        if (progress > 100){
            return;
        }
        setProgress(progress);
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The arc starts at 90 degrees, the bottom of the circle since angles grow clockwise from
        // three o'clock, and sweeps 360 × progress / 100 degrees, so 25 gives a quarter arc; any
        // drawing error is logged instead of thrown.
        try {
            //1、画背景圆
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - lineStroke, backgroundPaint);
            //2、画进度弧形
            canvas.drawArc(arcBounds, 90, 360 * (progress / 100f), false, progressPaint);
            //(3、绘制文字)
            if (textBaselineY >= 0) {
                //普通文字
                canvas.drawText(progress + "%", getWidth() / 2f, textBaselineY, textPaint);
            }
        }catch (Throwable e){
            LogUtil.error("CircleProgressView", "CircleProgressView:onDraw:"+e);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example: a 100×80 view gives radius 40, and with lineStroke 4 the arc rectangle is (12,
        // 2, 88, 78), keeping the stroke inside the centered square.
        radius = Math.min(getHeight() / 2, getWidth() / 2);
        // Because of this check, a later size change updates radius but not the arc rectangle.
        if (arcBounds == null) {
            arcBounds = new RectF((getWidth() - radius * 2) / 2f + lineStroke / 2f,
                    (getHeight() - radius * 2) / 2f + lineStroke / 2f,
                    (getWidth() - radius * 2) / 2f + radius * 2 - lineStroke / 2f,
                    (getHeight() - radius * 2) / 2f + radius * 2 - lineStroke / 2f);
        }
    }

    public void setBackgroundPaint(int backgroundPaintColor) {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(backgroundPaintColor);
        // Stroke width is fixed at 2 dp here and does not follow setLineStroke.
        backgroundPaint.setStrokeWidth(DensityUtils.dp2px(2));
    }

    public void setDrawPaint(int drawPaintColor) {
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);//空心样式,画弧线时使用stroke
        progressPaint.setColor(drawPaintColor);
        progressPaint.setStrokeWidth(DensityUtils.dp2px(2));
    }

    /**
     * Changes only the background circle's radius and the arc inset; a value set after the first
     * layout does not reach the arc rectangle.
     */
    public void setLineStroke(int lineStroke) {
        this.lineStroke = lineStroke;
    }
}
