/*
 * The gallery's scrolling media grid.
 */
package com.dalveren.sz.mediasdk.ui.view.gallery;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MediaPickScrollRecycleView extends RecyclerView {

    public MediaPickScrollRecycleView(Context context) {
        super(context);
    }

    public MediaPickScrollRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
