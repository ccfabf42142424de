/*
 * ViewGroup that places children left to right and wraps to a new row when the next child would
 * cross the end padding edge, unless singleLine keeps everything on one row. onMeasure measures
 * each visible child and walks the rows to find the size it asks for. onLayout repeats the same
 * walk to position the children, mirroring positions in right-to-left layouts. itemSpacing
 * separates children within a row and lineSpacing separates rows, both in pixels and read from the
 * Material FlowLayout attributes. onLayout also stores the number of rows in rowCount and tags
 * each child with its row index.
 */
package com.dalveren.sz.mediasdk.template;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;

public class SSZFlowLayout extends ViewGroup {
    public boolean singleLine = false;

    /**
     * 单位：像素
     */
    public int itemSpacing;
    public int lineSpacing;

    /**
     * Set by each onLayout pass: 0 with no children, otherwise at least 1.
     */
    public int rowCount;

    public SSZFlowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SSZFlowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Attributes that are missing leave both spacings at 0.
        TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.FlowLayout, 0, 0);
        lineSpacing = array.getDimensionPixelSize(R.styleable.FlowLayout_lineSpacing, 0);
        itemSpacing = array.getDimensionPixelSize(R.styleable.FlowLayout_itemSpacing, 0);
        array.recycle();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            rowCount = 0;
            return;
        }

        rowCount = 1;

        boolean isRtl = ViewCompat.getLayoutDirection(this)
                == ViewCompat.LAYOUT_DIRECTION_RTL;
        // Start and end padding swap in RTL, so the wrap check always measures against the edge
        // that rows grow toward.
        int paddingStart = isRtl ? getPaddingRight() : getPaddingLeft();
        int paddingEnd = isRtl ? getPaddingLeft() : getPaddingRight();

        int width = r - l;
        // Edge in local coordinates; a child ending past it moves to a new row.
        int originalWidthOffset = width - paddingEnd;

        int widthOffsetChanged = paddingStart;
        int topOffset = getPaddingTop();
        // Bottom of the most recently placed child, not of the tallest in its row; a new row
        // starts lineSpacing below it.
        int childBottom = topOffset;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                // Gone children are tagged with row index -1 and take no space.
                child.setTag(R.id.row_index_key, -1);
                continue;
            }

            int startMargin = 0;
            int endMargin = 0;

            ViewGroup.LayoutParams childParams = child.getLayoutParams();
            if (childParams instanceof MarginLayoutParams) {
                MarginLayoutParams mlParams = (MarginLayoutParams) childParams;
                startMargin = MarginLayoutParamsCompat.getMarginStart(mlParams);
                endMargin = MarginLayoutParamsCompat.getMarginEnd(mlParams);
            }

            // Despite its name, childStart ends up as the child's end edge if it were placed in
            // the current row, counting its start margin but not its end margin.
            int childStart = widthOffsetChanged + startMargin;
            childStart += child.getMeasuredWidth();

            // Example: width 300, no padding, itemSpacing 10 and children 140 wide. The first
            // spans 0 to 140 and the second 150 to 290, so both fit; a third would end at 440,
            // which is past 300, so it moves to row 2 at x 0.
            if (!singleLine && childStart > originalWidthOffset) {
                // This child can't fit in the current row. Move to the next row and readjust the
                // offsets.
                widthOffsetChanged = paddingStart;
                topOffset = childBottom + lineSpacing;
                rowCount++;
            }

            // The tag holds the zero-based row index.
            child.setTag(R.id.row_index_key, rowCount - 1);

            int childLeft = widthOffsetChanged + startMargin;
            int childRight = childLeft + child.getMeasuredWidth();
            childBottom = topOffset + child.getMeasuredHeight();
            if (isRtl) {
                // In RTL the left-to-right coordinates are mirrored around originalWidthOffset.
                // Example: with originalWidthOffset 300, a child at 0 to 140 lands at 160 to 300.
                child.layout(originalWidthOffset - childRight, topOffset,
                        originalWidthOffset - childLeft, childBottom);
            } else {
                child.layout(childLeft, topOffset, childRight, childBottom);
            }
            // The next child starts after both margins, this child's width and itemSpacing.
            widthOffsetChanged += startMargin + endMargin + child.getMeasuredWidth() + itemSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // An UNSPECIFIED width means no limit, so Integer.MAX_VALUE keeps every child on one row.
        int widthSize = (modeWidth == MeasureSpec.EXACTLY || modeWidth == MeasureSpec.AT_MOST)
                ? sizeWidth : Integer.MAX_VALUE;

        // Tracks the current row of children.
        int currentChildRowWidth = getPaddingLeft();
        int childBottom = getPaddingTop();

        // Unlike onLayout, measuring uses left and right padding and left and right margins as
        // they are, with no RTL swap.
        final int maxAvailableWidth = widthSize - getPaddingRight();

        int currentChildRowTop = childBottom;
        int measuredWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            // Measure the child.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            int startMargin = 0;
            int endMargin = 0;

            ViewGroup.LayoutParams childParams = child.getLayoutParams();
            if (childParams instanceof MarginLayoutParams) {
                MarginLayoutParams mlParams = (MarginLayoutParams) childParams;
                startMargin = mlParams.leftMargin;
                endMargin = mlParams.rightMargin;
            }

            // Check if the child can be laid out in the current row.
            if (currentChildRowWidth + startMargin + child.getMeasuredWidth() > maxAvailableWidth
                    && !isSingleLine()) {
                // Child can't fit in the current row. Move to the next row.
                currentChildRowWidth = getPaddingLeft();
                currentChildRowTop = childBottom + lineSpacing;
            }

            int childEnd = currentChildRowWidth + startMargin + child.getMeasuredWidth();
            childBottom = currentChildRowTop + child.getMeasuredHeight();

            // measuredWidth keeps the furthest row end seen, without that child's end margin.
            if (childEnd > measuredWidth) {
                // Set the longest child width as the measured width of the entire layout.
                measuredWidth = childEnd;
            }

            currentChildRowWidth += startMargin + endMargin + child.getMeasuredWidth() + itemSpacing;

            // Only the last child's end margin is added to the width.
            if (i == getChildCount() - 1) {
                measuredWidth += endMargin;
            }
        }

        measuredWidth += getPaddingRight();
        // Height is the bottom of the last measured child plus the bottom padding.
        int measuredHeight = childBottom + getPaddingBottom();

        // This method will make sure you don't go over the maximum possible size allowed by your
        // parent widget.
        setMeasuredDimension(
                resolveSize(sizeWidth, modeWidth, measuredWidth),
                resolveSize(sizeHeight, modeHeight, measuredHeight));
    }

    /**
     * Picks the final size from the parent's constraint. Example: AT_MOST 500 with content 320
     * gives 320, EXACTLY 500 gives 500 whatever the content, and UNSPECIFIED returns the content
     * size.
     */
    public static int resolveSize(int size, int mode, int defaultSize) {
        switch (mode) {
            case MeasureSpec.EXACTLY:
                // For EXACTLY, the answer will be the same as the size, regardless of what the
                // children declare.
                return size;
            case MeasureSpec.AT_MOST:
                // For AT_MOST, the parent's size is the upper bound, so take the minimum.
                return Math.min(defaultSize, size);
            default:
                return defaultSize;
        }
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }
}
