/*
 * A frame layout that sizes itself to a fixed width-to-height ratio and draws a rule-of-thirds
 * grid over its children. The ratio set through setAspectRatio is read in onMeasure, and the grid
 * flag is read in onDraw.
 */
package com.ixtefen.cropimage.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CropFrame extends FrameLayout {

    public Paint gridPaint;
    public int aspectX = 1;
    public int aspectY = 1;
    public boolean gridHidden = false;

    public CropFrame(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Without setWillNotDraw(false), a ViewGroup skips onDraw and the grid would never appear.
        initPaint(context);
    }

    public void setGridHidden(boolean gridHidden) {
        this.gridHidden = gridHidden;
    }

    public final void initPaint(Context context) {
        gridPaint = new Paint();
        gridPaint.setColor(Color.WHITE);

        setWillNotDraw(false);
    }

    /**
     * Neither setter requests a new layout or redraw, so changes take effect on the next measure
     * or draw pass.
     */
    public void setAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!gridHidden) {
            // Integer division puts the lines at whole pixels, so a 1000-pixel width places
            // vertical lines at 333 and 666.
            int thirdWidth = getMeasuredWidth() / 3;
            int thirdHeight = getMeasuredHeight() / 3;

            canvas.drawLine(0, thirdHeight, getMeasuredWidth(), thirdHeight, gridPaint);
            canvas.drawLine(0, thirdHeight * 2, getMeasuredWidth(), thirdHeight * 2, gridPaint);
            canvas.drawLine(thirdWidth, 0, thirdWidth, getMeasuredHeight(), gridPaint);
            canvas.drawLine(thirdWidth * 2, 0, thirdWidth * 2, getMeasuredHeight(), gridPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        // calculate the measure height
        int height = Math.min(sizeHeight, aspectY * sizeWidth / aspectX);
        super.onMeasure(
                // using the original measure width
                MeasureSpec.makeMeasureSpec(sizeWidth, MeasureSpec.EXACTLY),
                // using the calculated measure height
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

}
