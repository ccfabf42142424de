package com.dalveren.app.util.theme;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps a page's input above the soft keyboard on screens that draw behind the status bar (where
 * the window's adjustResize has no effect): while enabled and resumed, the container's bottom
 * padding follows the part of the window the keyboard covers.
 */
public class StatusBarAdjustResizeDelegate {

    private final Activity activity;
    private final View container;
    private final View content;
    private final boolean enabled;
    private final int basePaddingBottom;
    private boolean listening;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::adjust;

    public StatusBarAdjustResizeDelegate(Activity activity, View container, View content, boolean enabled) {
        this.activity = activity;
        this.container = container;
        this.content = content;
        this.enabled = enabled;
        this.basePaddingBottom = container == null ? 0 : container.getPaddingBottom();
    }

    private void adjust() {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int covered = Math.max(0, decor.getRootView().getHeight() - visible.bottom);
        int bottom = basePaddingBottom + covered;
        if (container.getPaddingBottom() != bottom) {
            container.setPadding(container.getPaddingLeft(), container.getPaddingTop(), container.getPaddingRight(), bottom);
            if (content != null) {
                content.requestLayout();
            }
        }
    }

    public void onResume() {
        if (enabled && container != null && !listening) {
            activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            listening = true;
        }
    }

    public void onPause() {
        if (listening) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            listening = false;
        }
    }

    public void onDestroy() {
        onPause();
    }
}
