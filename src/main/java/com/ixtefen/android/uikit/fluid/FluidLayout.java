/*
 * Lays out visible children left to right, starting a new row whenever the next child plus the
 * right padding would pass the available width. onMeasure measures each child, runs this wrapping
 * pass against the resolved width and adds up the row heights. onLayout repeats the same pass over
 * the measured sizes to place children, so both methods must keep identical wrap rules. Both
 * passes read minWidth, childPadding and lineMargin, and their setters neither request layout nor
 * invalidate.
 */
package com.ixtefen.android.uikit.fluid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FluidLayout extends ViewGroup {

    /**
     * Preferred width passed to resolveSize in onMeasure; an EXACTLY or smaller AT_MOST parent
     * spec overrides it.
     */
    public int minWidth;
    /**
     * Horizontal gap added after every child, including the last one in a row.
     */
    public int childPadding;
    /**
     * Vertical gap added between rows.
     */
    public int lineMargin;

    public FluidLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = r - l;
        int maxChildHeightPerRow = 0;
        int xPos = getPaddingLeft();
        int yPos = getPaddingTop();
        for (int i = 0; i < getChildCount(); i = i + 1) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();
            // A child that would overflow moves to a new row. If the very first child is too wide,
            // the empty first row is skipped and that child starts lineMargin below the top
            // padding.
            final boolean beyondParentBounds = xPos + childWidth + getPaddingRight() > width;
            if (beyondParentBounds) {
                xPos = getPaddingLeft();
                yPos = yPos + maxChildHeightPerRow + lineMargin;
                maxChildHeightPerRow = childHeight;
                // xPos now points past this child and its trailing gap. Example: paddingLeft 10,
                // childWidth 50, childPadding 8 gives xPos 68, and the child spans 10 to 60.
                xPos = xPos + childWidth + childPadding;
            } else {
                xPos = xPos + childWidth + childPadding;
            }
            // After a wrap this changes nothing, because the row maximum was just set to this
            // child's height; it matters only for children on the same row.
            maxChildHeightPerRow = Math.max(childHeight, maxChildHeightPerRow);
            child.layout(
                    xPos - childWidth - childPadding, yPos,
                    xPos - childPadding, yPos + childHeight);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int xPos = getPaddingLeft();
        int yPos = getPaddingTop();

        int maxChildHeightPerRow = 0;
        int measuredWidth = resolveSize(minWidth, widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i = i + 1) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            // Children are measured against the parent's specs minus padding only; childPadding
            // and lineMargin are not subtracted.
            child.measure(
                    getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(),
                            child.getLayoutParams().width),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(),
                            child.getLayoutParams().height)
            );

            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();
            // Wrapping is checked against measuredWidth, so rows match onLayout only when the
            // parent lays this view out at that width.
            final boolean beyondParentBounds = xPos + childWidth + getPaddingRight() > measuredWidth;
            if (beyondParentBounds) {
                xPos = getPaddingLeft();
                yPos = yPos + maxChildHeightPerRow + lineMargin;
                maxChildHeightPerRow = childHeight;
            }
            maxChildHeightPerRow = Math.max(childHeight, maxChildHeightPerRow);

            xPos = xPos + childWidth + childPadding;
        }

        // Adds the last row's height and the bottom padding. Example: rows of height 40 and 30,
        // lineMargin 5 and zero padding give 75. With no visible children the result is just the
        // vertical padding.
        yPos += maxChildHeightPerRow;
        yPos += getPaddingBottom();

        setMeasuredDimension(
                measuredWidth,
                resolveSize(yPos + 0, heightMeasureSpec));
    }

    public void setChildPadding(int childPadding) {
        this.childPadding = childPadding;
    }

    public void setLineMargin(int lineMargin) {
        this.lineMargin = lineMargin;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }
}
