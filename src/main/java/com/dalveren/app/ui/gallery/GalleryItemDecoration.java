/*
 * Spaces items in a three-column grid by the column taken from the adapter position mod 3. Inner
 * edges get half the spacing each and every item gets full spacing on top; with spacing 10, the
 * middle column gets 5 left and 5 right.
 */
package com.dalveren.app.ui.gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GalleryItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public GalleryItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division drops odd remainders (spacing 9 gives 4 per side). A position of -1
        // gives remainder -1 and falls to the last branch.
        if (parent.getChildAdapterPosition(view) % 3 == 0) {
            outRect.right = spacing / 2;
        } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
            outRect.right = spacing / 2;
            outRect.left = spacing / 2;
        } else {
            outRect.left = spacing / 2;
        }
        outRect.top = spacing;
    }
}
