/*
 * Touch set-up of the media pages' panels.
 */
package com.dalveren.sz.mediasdk.mediautils.utils.view;

import android.view.View;
import android.view.ViewGroup;

public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * Sets whether touches may be split between the children of the view and of all groups
     * inside it; false lets only one finger act at a time (one effect pressed at once). A null
     * view is ignored.
     */
    public static void configure(View view, boolean splitTouches) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        group.setMotionEventSplittingEnabled(splitTouches);
        for (int i = 0; i < group.getChildCount(); i++) {
            configure(group.getChildAt(i), splitTouches);
        }
    }
}
