/*
 * Draws coloured rectangles over the view's full height, one per range, where each range's start
 * and end are fractions of the view width. Ranges and paints are kept in two parallel lists
 * matched by index, so the i-th range is painted with the i-th paint. A caller that wants a custom
 * colour calls setColor before adding the range; otherwise addRange supplies a default paint.
 * Every mutator calls postInvalidate, so a redraw follows from any thread.
 */
package com.dalveren.sz.mediasdk.trim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dalveren.sz.mediasdk.ColorIds;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class MediaTrimHighlightView extends View {
    public static final String TAG = MediaTrimHighlightView.class.getSimpleName();

    /**
     * Each start and end is read as a fraction of the width: [0.25, 0.5] on a 400px view covers x
     * 100 to 200.
     */
    public final List<Range<Float, Float>> ranges = new ArrayList<>();
    public final List<Paint> paints = new ArrayList<>();

    public MediaTrimHighlightView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaTrimHighlightView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addRange(Range<Float, Float> range) {
        ranges.add(range);
        // A default paint is added only when no paint is already waiting for this range, so a
        // colour set beforehand is kept. This keeps paints at least as long as ranges, which
        // onDraw relies on.
        if (paints.size() < ranges.size()) {
            setColor(ColorIds.highlightDefault);
        }
        postInvalidate();
    }

    public void addRanges(List<Range<Float, Float>> ranges) {
        for (Range<Float, Float> range : ranges) {
            addRange(range);
        }
    }

    public void clear() {
        ranges.clear();
        // Both lists are emptied together so the index pairing restarts from zero.
        paints.clear();
        postInvalidate();
    }

    // 替换最后一个Range
    public void replaceLastRange(Range<Float, Float> range) {
        if (ranges.size() > 0) {
            // Only the range is swapped; it keeps the paint already paired with that index.
            ranges.set(ranges.size() - 1, range);
            postInvalidate();
        }
    }

    // 更新最后一个range的end
    public void updateRangeEnd(float end) {
        if (ranges.size() > 0) {
            Range<Float, Float> last = ranges.get(ranges.size() - 1);
            // An end before the start is logged and dropped, so this method never gives the last
            // range a negative width.
            if (end >= last.start) {
                last.end = end;
            } else {
                Logger.d(TAG, String.format("updateRangeEnd, illegal end = %f, first = %f", end, last.start));
            }
            postInvalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        for (int i = 0; i < ranges.size(); i++) {
            // Coordinates are truncated to int: 0.333 times a width of 100 gives 33.
            canvas.drawRect((int) (ranges.get(i).start * width), 0, (int) (ranges.get(i).end * width), height, paints.get(i));
        }
    }

    public void setColor(@ColorRes int res) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(), res));
        paints.add(paint);
        postInvalidate();
    }

    public void setColor(String color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The parsed colour's alpha byte is replaced by 0x8C and its RGB is kept, so "#FF0000"
        // becomes 0x8CFF0000 whatever alpha the string carried.
        paint.setColor(0x8C000000 | (0x00FFFFFF & Color.parseColor(color)));
        paints.add(paint);
        postInvalidate();
    }

    public static class Range<L, R> {
        public L start;
        public R end;

        public Range(L start, R end) {
            this.start = start;
            this.end = end;
        }
    }
}
