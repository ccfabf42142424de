/*
 * Reserves room for, and paints, a Drawable divider around each cell of a RecyclerView laid out by
 * GridLayoutManager or StaggeredGridLayoutManager. getItemOffsets asks the shouldDraw methods
 * which sides need room. Those methods turn the item position into first/last row and column
 * tests, which depend on the layout manager and, for the staggered one, on its orientation. onDraw
 * then paints a bottom line under every child, a top line for first-row children when drawTopEdge
 * is set, and a right line beside every child. divider must be assigned before the first layout
 * pass.
 */
package com.dalveren;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Its intrinsic width sizes the left and right gaps, and its intrinsic height sizes the top
     * and bottom gaps.
     */
    public Drawable divider;
    public boolean drawLeftEdge;
    public boolean drawTopEdge;
    public boolean drawRightEdge;
    public boolean drawBottomEdge;


    /**
     * Returns the span count of either grid manager, or -1 for any other manager. The -1 never
     * reaches any arithmetic, because the position tests return false for other managers before
     * dividing.
     */
    public final int getSpanCount2(RecyclerView parent) {
        //列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }

    /**
     * Position tests assume items are placed in index order; the childCount argument is ignored
     * here.
     */
    public final boolean isFirstColumn(RecyclerView parent, int pos, int spanCount,
                                  int childCount) {

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            return (pos % spanCount == 0);

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                return (pos % spanCount == 0);
            } else {
                // In a horizontal staggered grid items fill a column top to bottom, so the first
                // spanCount positions form the first column.
                return pos < spanCount;
            }
        }
        return false;
    }

    public final boolean isFirstRow(RecyclerView parent, int pos, int spanCount,
                               int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            return (pos < spanCount);

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                return pos < spanCount;
            } else {
                // Likewise, in a horizontal grid the first row holds every position that is a
                // multiple of spanCount: with span 3, positions 0, 3 and 6.
                return (pos % spanCount == 0);
            }
        }
        return false;
    }


    public final boolean isLastColumn(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return (pos + 1) % spanCount == 0;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                return (pos + 1) % spanCount == 0;
            } else {
                // Finds the first position of the last, possibly partial, column. With 10 items
                // and span 3 that is position 9 up; with 9 items it is position 6 up.
                childCount = ((childCount + spanCount - 1) / spanCount - 1) * spanCount;
                return pos >= childCount;
            }
        }
        return false;
    }

    /**
     * Each horizontal line is widened by the divider width past the child's right margin, so it
     * covers the corner where it meets the vertical line drawn by drawVertical.
     */
    public final void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin
                    + divider.getIntrinsicWidth();
            final int pos = params.getViewLayoutPosition();

            final int spanCount = getSpanCount2(parent);
            {
                // 下分割线上下左右位置，每个item都会绘制
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            // Because isFirstRow is true here, the second operand reduces to drawTopEdge. The top
            // line is therefore painted only for first-row children, and only when drawTopEdge is
            // set; lower rows get their top line from the bottom line of the row above.
            boolean shouldDrawTop = isFirstRow(parent, pos, spanCount,
                    childCount) && shouldDrawTop(parent, pos, spanCount, childCount);
            if (shouldDrawTop) {

                final int top = child.getTop() - params.topMargin;
                final int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
    }

    /**
     * Paints a right-side line for every attached child, spanning its height including vertical
     * margins; only the right side is painted here.
     */
    public final void drawVertical(Canvas canvas, RecyclerView parent) {

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // 绘制右分割线
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    public final boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // With 7 items and span 3, (7+2)/3 = 3 rows; minus one, times 3, gives 6, so only position
        // 6 is in the last row.
        if (layoutManager instanceof GridLayoutManager) {

            // first position of the last (possibly partial) row
            return pos >= ((childCount + spanCount - 1) / spanCount - 1) * spanCount;

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // Same computation as isLastColumn: with an exact multiple, the last spanCount
                // positions are treated as the last row.
                childCount = ((childCount + spanCount - 1) / spanCount - 1) * spanCount;

                return pos >= childCount;

            } else {
                // In a horizontal staggered grid the last row is each position that ends a column:
                // with span 3, positions 2, 5 and 8.
                return (pos + 1) % spanCount == 0;
            }
        }
        return false;
    }

    /**
     * Bottom room is kept for every item not in the last row, and for last-row items too when
     * drawBottomEdge is set.
     */
    public final boolean shouldDrawBottom(RecyclerView parent, int pos,
                                     int spanCount, int childCount) {

        return drawBottomEdge
                || !isLastRow(parent, pos, spanCount, childCount);

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // childCount is the adapter's full item count, so the last-row and last-column tests see
        // the whole data set and not just the attached views. The adapter must therefore be set.
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        final int pos = params.getViewLayoutPosition();
        final int spanCount = getSpanCount2(parent);
        final int childCount = parent.getAdapter().getItemCount();
        outRect.set(shouldDrawLeft(parent, pos, spanCount, childCount) ? divider.getIntrinsicWidth()
                : 0, shouldDrawTop(parent, pos, spanCount, childCount) ? divider
                .getIntrinsicHeight() : 0, shouldDrawRight(parent, pos, spanCount,
                childCount) ? divider.getIntrinsicWidth() : 0,
                shouldDrawBottom(parent, pos, spanCount, childCount) ? divider
                        .getIntrinsicHeight() : 0);
    }

    /**
     * A left gap is reserved on every column but the first, or on all columns when drawLeftEdge is
     * set.
     */
    public final boolean shouldDrawLeft(RecyclerView parent, int pos, int spanCount,
                                   int childCount) {
        return drawLeftEdge || !isFirstColumn(parent, pos, spanCount, childCount);
    }

    public final boolean shouldDrawRight(RecyclerView parent, int pos,
                                    int spanCount, int childCount) {

        return drawLeftEdge
                || (drawRightEdge || !isLastColumn(parent, pos, spanCount,
                childCount));
    }

    public final boolean shouldDrawTop(RecyclerView parent, int pos, int spanCount,
                                  int childCount) {

        return drawTopEdge || !isFirstRow(parent, pos, spanCount, childCount);
    }

    /**
     * Horizontal lines are drawn before vertical ones. Since this is onDraw, both are painted
     * beneath the item views.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        drawHorizontal(c, parent);
        drawVertical(c, parent);

    }
}
