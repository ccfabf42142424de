/*
 * Pads each item of a RecyclerView along its scroll axis so that neighbouring items end up
 * `spacing` pixels apart, and optionally gives the item at adapter position 0 its own leading
 * offset. `getItemOffsets` calls `applyOffsets`, which picks either `applyFirstItemOffset` or
 * `applyItemOffset` for each child. Those two read the fields set through `setSpacing` and
 * `setFirstItemOffset`, so the setters must run before the list is laid out for the values to
 * apply.
 */
package com.dalveren.sz.mediasdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SSZCustomItemDecoration extends RecyclerView.ItemDecoration {
    public boolean hasFirstItemOffset;
    public int spacing;
    /**
     * Adapter position of the child most recently decorated, overwritten on every call; -1 until
     * the first call.
     */
    public int position = -1;
    public Context context;
    public int orientation;
    public int firstItemOffset;


    public SSZCustomItemDecoration(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
    }

    /**
     * Each item takes half the spacing on both sides, so two neighbours sum to the full gap: with
     * spacing 10 that is 5 + 5. Integer division drops the remainder, so spacing 11 also gives 10.
     * An orientation other than HORIZONTAL or VERTICAL leaves outRect unchanged.
     */
    public final void applyItemOffset(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = spacing / 2;
            outRect.bottom = spacing / 2;
        }
    }

    /**
     * Only the leading edge differs from the other items: it uses firstItemOffset in place of half
     * the spacing, while the trailing half keeps the gap to the second item consistent.
     */
    public final void applyFirstItemOffset(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.left = firstItemOffset;
            outRect.right = spacing / 2;
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = firstItemOffset;
            outRect.bottom = spacing / 2;
        }
    }

    public final void applyOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // The first item uses its own leading offset once one has been set.
            position = parent.getChildAdapterPosition(view);
            if (position == 0 && hasFirstItemOffset) {
                applyFirstItemOffset(outRect, view, parent, state);
            } else {
                applyItemOffset(outRect, view, parent, state);
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            // Grid layouts get no custom offsets.
        }
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    /**
     * Setting the flag means the first-item branch is taken even for an offset of 0, which then
     * removes the first item's leading padding.
     */
    public void setFirstItemOffset(int offset) {
        this.firstItemOffset = offset;
        hasFirstItemOffset = true;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base implementation zeroes outRect, so the sides that applyOffsets does not set stay
        // at 0.
        super.getItemOffsets(outRect, view, parent, state);
        applyOffsets(outRect, view, parent, state);
    }
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
