/*
 * Overlay over the sticker area: the centre alignment lines shown while a sticker is dragged
 * (drawn brighter when the sticker snaps to them) and the delete area at the bottom.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MediaPickEditLineView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int areaWidth;
    private int areaHeight;
    private boolean linesVisible;
    private boolean linesActive;
    private boolean deleteVisible;

    public MediaPickEditLineView(Context context) {
        this(context, null);
    }

    public MediaPickEditLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        deletePaint.setColor(Color.argb(0x99, 0xE5, 0x39, 0x35));
    }

    /** Size of the area the lines are centred in (0 means the view's own size). */
    public void setContainerSize(int width, int height) {
        areaWidth = width;
        areaHeight = height;
        invalidate();
    }

    public void updateSize(int width, int height) {
        setContainerSize(width, height);
    }

    private int areaWidth() {
        return areaWidth > 0 ? areaWidth : getWidth();
    }

    private int areaHeight() {
        return areaHeight > 0 ? areaHeight : getHeight();
    }

    /** The centre of the area on screen, as {x, y}. */
    public int[] getCenterLocation() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        location[0] += areaWidth() / 2;
        location[1] += areaHeight() / 2;
        return location;
    }

    public void setLinesVisible(boolean visible) {
        linesVisible = visible;
        invalidate();
    }

    public void setLineViewVisible(boolean visible) {
        setLinesVisible(visible);
    }

    /** Active lines are drawn in the highlight colour (the sticker sits on them). */
    public void setLinesActive(boolean active) {
        linesActive = active;
        invalidate();
    }

    public void setDeleteViewVisible(boolean visible) {
        deleteVisible = visible;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = areaWidth();
        int height = areaHeight();
        if (linesVisible) {
            linePaint.setColor(linesActive ? Color.rgb(0xFF, 0xC1, 0x07) : Color.argb(0x99, 0xFF, 0xFF, 0xFF));
            canvas.drawLine(width / 2f, 0, width / 2f, height, linePaint);
            canvas.drawLine(0, height / 2f, width, height / 2f, linePaint);
        }
        if (deleteVisible) {
            float radius = 28 * getResources().getDisplayMetrics().density;
            canvas.drawCircle(width / 2f, height - radius * 1.5f, radius, deletePaint);
        }
    }
}
