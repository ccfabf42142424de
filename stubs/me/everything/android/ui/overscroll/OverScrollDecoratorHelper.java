/*
 * Stand-in for the overscroll-decor library (me.everything:overscroll-decor-android), which no
 * registry here serves: attaches a bounce over-scroll effect to a list or a scroll view.
 */
package me.everything.android.ui.overscroll;

import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public final class OverScrollDecoratorHelper {
    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;

    private OverScrollDecoratorHelper() {
    }

    public static IOverScrollDecor setUpOverScroll(RecyclerView recyclerView, int orientation) {
        return new BounceOverScrollDecor(recyclerView, orientation == ORIENTATION_HORIZONTAL);
    }

    public static IOverScrollDecor setUpOverScroll(ScrollView scrollView) {
        return new BounceOverScrollDecor(scrollView, false);
    }
}
