package com.ixtefen.rnrecyclerview.library.recycler;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds one pooled row view inside the recycler; it takes the row view's size from JS layout.
 */
public class ReactRecyclerItemContainer extends FrameLayout {
    public final ReactRecyclerAdapter adapter;

    public ReactRecyclerItemContainer(Context context, ReactRecyclerAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View row = getChildCount() > 0 ? getChildAt(0) : null;
        if (row == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Row views are laid out by the React shadow tree; keep that size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), row.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The row view keeps the frame React gave it.
    }
}
