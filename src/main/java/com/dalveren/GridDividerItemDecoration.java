/*
 * Computes per-item spacing for a grid RecyclerView from the item's adapter position, splitting
 * each gap between neighbouring columns so that every inner gap adds up to spacing. The public
 * fields must be set before layout, and spanCount must be positive or the modulo throws.
 */
package com.dalveren;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public int topSpacing;
    public boolean vertical;
    public boolean includeEdge;
    public boolean reverse;

    /**
     * 在item外增加边
     *
     * @param outRect 画分割线的边界（区域相对于childView区域）
     * @param view  需要绘制分割线的itemView对象
     * @param parent 所绑定的RecyclerView
     * @param state RecyclerView的状态类
     *
     * */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view)%spanCount;
        int index = parent.getChildAdapterPosition(view);

        if (vertical) {
            if (reverse) {
                int toNext = (column+1)*spacing/spanCount;
                int fromLast = spacing - column*spacing/spanCount;
                outRect.left = toNext;
                outRect.right = fromLast;
            }else {
                // With spacing 30 and span 3, columns 0 to 2 get left/right of 30/10, 20/20 and
                // 10/30, so each inner gap is 10+20 = 30 and both outer edges get 30. The reverse
                // branch mirrors each pair.
                int toLast =  spacing - column*spacing/spanCount;
                int fromNext =  (column+1)*spacing/spanCount;
                outRect.left = toLast;
                outRect.right = fromNext;
            }

            // Only first-row items get the top edge; every item gets topSpacing below, which also
            // forms the gap between rows.
            if (includeEdge) {
                if (index < spanCount) {
                    outRect.top = topSpacing;
                }
                outRect.bottom = topSpacing;
            }

        }else {
            if (reverse) {
                int toNext = spacing - (column+1)*spacing/spanCount;
                int fromLast =  column*spacing/spanCount;
                outRect.left = toNext;
                outRect.right = fromLast;
            }else {
                // The split here leaves no outer edges: for spacing 30 and span 3, columns 0 to 2
                // get 0/20, 10/10 and 20/0.
                int toLast = column*spacing/spanCount;
                int fromNext = spacing - (column+1)*spacing/spanCount;
                outRect.left = toLast;
                outRect.right = fromNext;
            }

            if (includeEdge) {
                if (index >= spanCount) {
                    outRect.top = topSpacing;
                }
            }
        }
    }
}
