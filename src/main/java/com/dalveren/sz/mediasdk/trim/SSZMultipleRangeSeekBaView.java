package com.dalveren.sz.mediasdk.trim;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils;

/**
 * Range seek bar laid over the thumbnail strip of SSZMultipleTrimFrameView: a left (MIN) and a
 * right (MAX) handle bound the selection, and a LINE marks the play position. The strip between
 * the two handle widths maps linearly to [absoluteMin, absoluteMax] ms; positions are handed out
 * as pixels from the strip's left edge (see getMinPosValue) and as normalized values in [0, 1].
 */
public class SSZMultipleRangeSeekBaView extends android.view.View {

    public enum Thumb {MIN, MAX, LINE}

    public interface OnRangeSeekBarChangeListener {
        void onSizeChanged(float maxThumbWidth);

        void onStartTrackingTouch(Thumb thumb);

        void onStopTrackingTouch(Thumb thumb);

        void onValuesChanged(long minValue, long maxValue, long lineValue, Thumb thumb, boolean dragging, boolean isConfirm);

        void onRangeSeekBarValuesChanged(SSZMultipleRangeSeekBaView bar, long minValue, long maxValue, int action, boolean pressed,
                                         boolean onBothDirection, Thumb thumb);

        void onOffsetChanged(float leftOffset, float rightOffset);

        void onRequestSeekToLeft();

        void onRequestOriginPos();
    }

    private static final long LINE_ANIM_MS = 200L;

    private final long absoluteMinValue;
    private final long absoluteMaxValue;
    /** min and max trim lengths are equal: the handles move the whole selection together. */
    private final boolean fixedRange;

    private double normalizedMinValue = 0d;
    private double normalizedMaxValue = 1d;
    private double normalizedLineValue = 0d;
    private long minShootTime;

    private final int thumbWidth;
    private final int lineWidth;
    private final int borderWidth;
    private final int snapDistance;
    private float stickySize = -1;

    private boolean notifyWhileDragging;
    private boolean needForegroundColor;
    private boolean needBackgroundColor = true;
    private boolean needDrawThumb = true;
    private boolean allowLineOutSide;
    private boolean playStateWhenDrag;
    private boolean touching;
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    private Thumb pressedThumb;
    private float downX;
    private double downMin;
    private double downMax;
    private boolean hitMinLength;

    private ValueAnimator lineAnimator;
    private OnRangeSeekBarChangeListener listener;

    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SSZMultipleRangeSeekBaView(Context context, long absoluteMinValue, long absoluteMaxValue) {
        this(context, absoluteMinValue, absoluteMaxValue, false);
    }

    public SSZMultipleRangeSeekBaView(Context context, long absoluteMinValue, long absoluteMaxValue, boolean fixedRange) {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMaxValue = absoluteMaxValue;
        this.fixedRange = fixedRange;
        thumbWidth = DisplayUtils.dpToPx(context, 31);
        lineWidth = DisplayUtils.dpToPx(context, 2);
        borderWidth = DisplayUtils.dpToPx(context, 2);
        snapDistance = DisplayUtils.dpToPx(context, 6);
        thumbPaint.setColor(Color.WHITE);
        gripPaint.setColor(Color.BLACK);
        gripPaint.setStrokeWidth(DisplayUtils.dpToPx(context, 2));
        maskPaint.setColor(0x99000000);
        linePaint.setColor(Color.WHITE);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // ---- geometry ----

    private float stripWidth() {
        return Math.max(0, getWidth() - 2 * thumbWidth);
    }

    private float toScreenX(double normalized) {
        return (float) (thumbWidth + normalized * stripWidth());
    }

    private double toNormalized(float screenX) {
        float w = stripWidth();
        if (w <= 0) {
            return 0d;
        }
        return Math.min(1d, Math.max(0d, (screenX - thumbWidth) / w));
    }

    private long toValue(double normalized) {
        return (long) (absoluteMinValue + normalized * (absoluteMaxValue - absoluteMinValue));
    }

    private double toNormalizedValue(long value) {
        if (absoluteMaxValue == absoluteMinValue) {
            return 0d;
        }
        return Math.min(1d, Math.max(0d, (value - absoluteMinValue) * 1d / (absoluteMaxValue - absoluteMinValue)));
    }

    private double minGap() {
        return toNormalizedValue(absoluteMinValue + minShootTime);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null) {
            listener.onSizeChanged(stripWidth());
            listener.onOffsetChanged(getMinPosValue(), getMaxPosValue());
        }
    }

    // ---- values ----

    public float getMinPosValue() {
        return (float) (normalizedMinValue * stripWidth());
    }

    public float getMaxPosValue() {
        return (float) (normalizedMaxValue * stripWidth());
    }

    public float getLinePosValue() {
        return (float) (normalizedLineValue * stripWidth());
    }

    public double getNormalizedMinValue() {
        return normalizedMinValue;
    }

    public double getNormalizedMaxValue() {
        return normalizedMaxValue;
    }

    public long getSelectedMinValue() {
        return toValue(normalizedMinValue);
    }

    public long getSelectedMaxValue() {
        return toValue(normalizedMaxValue);
    }

    public void setSelectedMinValue(long value) {
        normalizedMinValue = Math.min(toNormalizedValue(value), normalizedMaxValue);
        normalizedLineValue = Math.max(normalizedLineValue, normalizedMinValue);
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        normalizedMaxValue = Math.max(toNormalizedValue(value), normalizedMinValue);
        invalidate();
    }

    public void setMinShootTime(long minShootTime) {
        this.minShootTime = minShootTime;
    }

    public void setNotifyWhileDragging(boolean notify) {
        this.notifyWhileDragging = notify;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /** Restores a saved selection; the play line starts at its left edge. */
    public void initNormalizedRange(double min, double max) {
        normalizedMinValue = Math.max(0d, Math.min(min, 1d));
        normalizedMaxValue = Math.max(normalizedMinValue, Math.min(max, 1d));
        normalizedLineValue = normalizedMinValue;
        invalidate();
    }

    public void updateNormalizedRange(double min, double max) {
        initNormalizedRange(min, max);
        if (listener != null) {
            listener.onOffsetChanged(getMinPosValue(), getMaxPosValue());
        }
    }

    /** Width in px from the left handle that the right handle snaps to (the TTS audio end); -1: none. */
    public void setStickySize(float stickySize) {
        this.stickySize = stickySize;
    }

    public void setNeedForegroundColor(boolean need) {
        needForegroundColor = need;
        invalidate();
    }

    public void setNeedBackgroundColor(boolean need) {
        needBackgroundColor = need;
        invalidate();
    }

    public void setNeedDrawThumb(boolean need) {
        needDrawThumb = need;
        invalidate();
    }

    public void setAllowLineOutSide(boolean allow) {
        allowLineOutSide = allow;
    }

    /** Whether the player was playing when the current drag started; decides where release seeks. */
    public void setPlayStateWhenDrag(boolean playing) {
        playStateWhenDrag = playing;
    }

    public void onScrollStateChanged(int newState) {
        scrollState = newState;
        invalidate();
    }

    public boolean isTouching() {
        return touching;
    }

    public boolean isDragging() {
        return pressedThumb != null;
    }

    public boolean isThumbDragging() {
        return pressedThumb == Thumb.MIN || pressedThumb == Thumb.MAX;
    }

    // ---- play line ----

    private double lineNormalized(long offset, long left, long right) {
        if (right <= left) {
            return normalizedMinValue;
        }
        double n = normalizedMinValue + (offset - left) * 1d / (right - left) * (normalizedMaxValue - normalizedMinValue);
        double lo = allowLineOutSide ? 0d : normalizedMinValue;
        double hi = allowLineOutSide ? 1d : normalizedMaxValue;
        return Math.max(lo, Math.min(hi, n));
    }

    /** Puts the line at time offset, given the times of the selection's left and right edges. */
    public void moveLine(long offset, long left, long right) {
        if (isDragging()) {
            return;
        }
        cancelLineAnimation();
        normalizedLineValue = lineNormalized(offset, left, right);
        invalidate();
    }

    public void smoothMoveLine(long offset, long left, long right) {
        if (isDragging()) {
            return;
        }
        cancelLineAnimation();
        lineAnimator = ValueAnimator.ofFloat((float) normalizedLineValue, (float) lineNormalized(offset, left, right));
        lineAnimator.setDuration(LINE_ANIM_MS);
        lineAnimator.setInterpolator(new LinearInterpolator());
        lineAnimator.addUpdateListener(animation -> {
            normalizedLineValue = (float) animation.getAnimatedValue();
            invalidate();
        });
        lineAnimator.start();
    }

    private void cancelLineAnimation() {
        if (lineAnimator != null) {
            lineAnimator.cancel();
            lineAnimator = null;
        }
    }

    /** After a seek from a trim edge (seekFlag) the line goes back to the selection start. */
    public void refreshState(boolean seekFlag) {
        if (seekFlag) {
            cancelLineAnimation();
            normalizedLineValue = normalizedMinValue;
        }
        invalidate();
    }

    public void reset() {
        cancelLineAnimation();
        normalizedMinValue = 0d;
        normalizedMaxValue = 1d;
        normalizedLineValue = 0d;
        pressedThumb = null;
        touching = false;
        invalidate();
    }

    public void release() {
        cancelLineAnimation();
        listener = null;
    }

    // ---- touch ----

    private Thumb evalPressedThumb(float x) {
        float minX = toScreenX(normalizedMinValue);
        float maxX = toScreenX(normalizedMaxValue);
        if (needDrawThumb) {
            if (x >= minX - thumbWidth && x <= minX + snapDistance) {
                return Thumb.MIN;
            }
            if (x >= maxX - snapDistance && x <= maxX + thumbWidth) {
                return Thumb.MAX;
            }
        }
        if (x >= thumbWidth && x <= getWidth() - thumbWidth) {
            return Thumb.LINE;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || scrollState != RecyclerView.SCROLL_STATE_IDLE && event.getAction() == MotionEvent.ACTION_DOWN) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = evalPressedThumb(x);
                if (pressedThumb == null) {
                    return false;
                }
                touching = true;
                downX = x;
                downMin = normalizedMinValue;
                downMax = normalizedMaxValue;
                hitMinLength = false;
                cancelLineAnimation();
                setPressed(true);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(pressedThumb);
                }
                trackTouch(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    trackTouch(x);
                    if (notifyWhileDragging && listener != null) {
                        listener.onValuesChanged(getSelectedMinValue(), getSelectedMaxValue(), toValue(normalizedLineValue),
                                pressedThumb, true, false);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Thumb released = pressedThumb;
                pressedThumb = null;
                touching = false;
                setPressed(false);
                if (released == null) {
                    return true;
                }
                if (released != Thumb.LINE) {
                    normalizedLineValue = normalizedMinValue;
                }
                invalidate();
                if (listener != null) {
                    listener.onValuesChanged(getSelectedMinValue(), getSelectedMaxValue(), toValue(normalizedLineValue),
                            released, false, true);
                    if (released != Thumb.LINE) {
                        boolean bothEnds = normalizedMinValue <= 0d && normalizedMaxValue >= 1d;
                        listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue(),
                                event.getActionMasked(), hitMinLength, bothEnds, released);
                        if (playStateWhenDrag) {
                            listener.onRequestSeekToLeft();
                        } else {
                            listener.onRequestOriginPos();
                        }
                    }
                    listener.onStopTrackingTouch(released);
                }
                return true;
            default:
                return true;
        }
    }

    private void trackTouch(float x) {
        if (pressedThumb == Thumb.LINE) {
            double n = toNormalized(x);
            double lo = allowLineOutSide ? 0d : normalizedMinValue;
            double hi = allowLineOutSide ? 1d : normalizedMaxValue;
            normalizedLineValue = Math.max(lo, Math.min(hi, n));
            invalidate();
            return;
        }
        double delta = toNormalized(x) - toNormalized(downX);
        double gap = minGap();
        if (fixedRange) {
            double width = downMax - downMin;
            double min = Math.max(0d, Math.min(1d - width, downMin + delta));
            normalizedMinValue = min;
            normalizedMaxValue = min + width;
        } else if (pressedThumb == Thumb.MIN) {
            double wanted = Math.max(0d, downMin + delta);
            double limit = normalizedMaxValue - gap;
            hitMinLength = wanted > limit;
            normalizedMinValue = Math.max(0d, Math.min(wanted, limit));
        } else {
            double wanted = Math.min(1d, downMax + delta);
            double limit = normalizedMinValue + gap;
            hitMinLength = wanted < limit;
            double max = Math.min(1d, Math.max(wanted, limit));
            if (stickySize > 0) {
                float stickyX = getMinPosValue() + stickySize;
                float maxPx = (float) (max * stripWidth());
                if (Math.abs(maxPx - stickyX) < snapDistance && stripWidth() > 0) {
                    max = Math.min(1d, stickyX / stripWidth());
                }
            }
            normalizedMaxValue = max;
        }
        normalizedLineValue = Math.max(normalizedMinValue, Math.min(normalizedMaxValue, normalizedLineValue));
        if (listener != null) {
            listener.onOffsetChanged(getMinPosValue(), getMaxPosValue());
        }
        invalidate();
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float minX = toScreenX(normalizedMinValue);
        float maxX = toScreenX(normalizedMaxValue);
        if (needForegroundColor) {
            canvas.drawRect(thumbWidth, 0, minX, h, maskPaint);
            canvas.drawRect(maxX, 0, getWidth() - thumbWidth, h, maskPaint);
        }
        if (needBackgroundColor && needDrawThumb) {
            canvas.drawRect(minX, 0, maxX, borderWidth, thumbPaint);
            canvas.drawRect(minX, h - borderWidth, maxX, h, thumbPaint);
        }
        if (needDrawThumb) {
            drawHandle(canvas, minX - thumbWidth, minX, h);
            drawHandle(canvas, maxX, maxX + thumbWidth, h);
        }
        float lineX = toScreenX(normalizedLineValue);
        canvas.drawRect(lineX - lineWidth / 2f, 0, lineX + lineWidth / 2f, h, linePaint);
    }

    private void drawHandle(Canvas canvas, float left, float right, float h) {
        rect.set(left, 0, right, h);
        canvas.drawRoundRect(rect, borderWidth * 2, borderWidth * 2, thumbPaint);
        float cx = (left + right) / 2f;
        canvas.drawLine(cx, h * 0.35f, cx, h * 0.65f, gripPaint);
    }
}
