package com.ixtefen.rnrecyclerview.library.util;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the views under a view group whose tag equals a given value, depth first.
 */
public final class ViewTagFinder {

    private ViewTagFinder() {
    }

    public static List<View> findViewsByTag(ViewGroup root, Object tag) {
        List<View> views = new ArrayList<>();
        collect(root, tag, views);
        return views;
    }

    private static void collect(ViewGroup group, Object tag, List<View> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (tag.equals(child.getTag())) {
                out.add(child);
            }
            if (child instanceof ViewGroup) {
                collect((ViewGroup) child, tag, out);
            }
        }
    }
}
