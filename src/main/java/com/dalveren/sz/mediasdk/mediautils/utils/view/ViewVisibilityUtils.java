/*
 * Shows (VISIBLE) or hides (GONE) a view; a null view is ignored.
 */
package com.dalveren.sz.mediasdk.mediautils.utils.view;

import android.view.View;

public final class ViewVisibilityUtils {
    private ViewVisibilityUtils() {
    }

    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
