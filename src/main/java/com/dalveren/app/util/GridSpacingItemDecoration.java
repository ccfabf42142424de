/*
 * Sets per-item offsets so a grid keeps equal gaps between columns and rows; with includeEdge the
 * outer edges get the spacing too.
 */
package com.dalveren.app.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration
{
    /**
     * Must be above zero before layout, since offsets divide and take the remainder by it.
     */
    public int spanCount;
    public int spacing;
    public boolean includeEdge;
    
    @Override
    public void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        final int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        final int n = childAdapterPosition % this.spanCount;
        if (this.includeEdge) {
            // Column shares keep neighbouring gaps equal: spanCount 3, spacing 30 gives left/right
            // 30/10, 20/20, 10/30, so adjacent sides sum to 30.
            rect.left = this.spacing - n * this.spacing / this.spanCount;
            rect.right = (n + 1) * this.spacing / this.spanCount;
            if (childAdapterPosition < this.spanCount) {
                rect.top = this.spacing;
            }
            rect.bottom = this.spacing;
        }
        else {
            // Outer sides get zero here: the same numbers give 0/20, 10/10, 20/0.
            rect.left = n * this.spacing / this.spanCount;
            rect.right = this.spacing - (n + 1) * this.spacing / this.spanCount;
            if (childAdapterPosition >= this.spanCount) {
                rect.top = this.spacing;
            }
        }
    }
}
