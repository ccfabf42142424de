/*
 * Draws a horizontal scroll indicator for a RecyclerView: a translucent grey track across the full
 * width with a rounded thumb that mirrors the list's horizontal scroll state. attachToRecyclerView
 * installs a listener that copies the range, offset and extent from the list on every scroll and
 * then invalidates. onDraw paints the track first and the thumb on top of it.
 */
package com.dalveren.app.ui.home.native_home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.app.ColorRes;
import com.dalveren.app.ui.image.editor.util.DimensionUtil;

public class HomeSquareScrollBar extends View {

    public final Paint trackPaint = new Paint();
    public final Paint thumbPaint = new Paint();
    /**
     * The three scroll fields are in the list's own scroll units and stay at zero until the first
     * onScrolled callback.
     */
    public int scrollRange;
    public int scrollOffset;
    public int scrollExtent;
    public int cornerRadius = 0;
    public RectF trackRect = new RectF();
    public RectF thumbRect = new RectF();

    {
        initPaints();
    }

    public HomeSquareScrollBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSquareScrollBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColor(int color) {
        thumbPaint.setColor(color);
        invalidate();
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        // This replaces any listener set earlier on that list through setOnScrollListener.
        recyclerView.setOnScrollListener(scrollListener);
    }

    public final void drawThumb(Canvas canvas) {

        // The thumb spans extent/range of the width and ends at (offset+extent)/range. Example:
        // range 1000, extent 250, offset 250 and width 200 give right = 100 and left = 100 - 200/4
        // = 50.
        float thumbRatio = (float) (scrollOffset + scrollExtent) / scrollRange;
        float left = getWidth() * thumbRatio - getWidth() / ((float) scrollRange / scrollExtent);
        float right = getWidth() * thumbRatio;

        thumbRect.set(left, 0, right, getHeight());
        canvas.drawRoundRect(thumbRect, cornerRadius, cornerRadius, thumbPaint);
    }

    public final void drawTrack(Canvas canvas) {
        trackRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint);
    }

    public final void initPaints() {
        trackPaint.setColor(Color.argb(137, 207, 207, 207));
        thumbPaint.setColor(getResources().getColor(ColorRes.scrollBarThumb));
        cornerRadius = DimensionUtil.dpToPx(3, getContext());
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawTrack(canvas);
        drawThumb(canvas);
    }

    public RecyclerView.OnScrollListener scrollListener =
            new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    scrollRange = recyclerView.computeHorizontalScrollRange();
                    scrollOffset = recyclerView.computeHorizontalScrollOffset();
                    scrollExtent = recyclerView.computeHorizontalScrollExtent();
                    invalidate();
                }
            };
}
