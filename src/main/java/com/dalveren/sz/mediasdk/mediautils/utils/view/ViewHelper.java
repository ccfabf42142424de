package com.dalveren.sz.mediasdk.mediautils.utils.view;

import android.view.View;
import android.view.ViewGroup;

/** Sizes and places page views (px), e.g. below the notch of the page's adapt region. */
public final class ViewHelper {
    private ViewHelper() {
    }

    /** Sets the view's top margin; a view whose layout params have no margins keeps its place. */
    public static void setMarginTop(int marginTop, View view) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = marginTop;
        view.setLayoutParams(params);
    }

    public static void setHeight(int height, View view) {
        if (view == null || view.getLayoutParams() == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
