/*
 * Infers whether the soft keyboard is shown by watching a view's visible window height on every
 * global layout pass. A drop of more than 300 pixels means shown and a rise of more than 300 means
 * hidden. The first pass only records a baseline height, and the listener set through setListener
 * hears only changes of state.
 */
package com.dalveren.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

public class KeyboardVisibilityDetector {

    public interface VisibilityListener {

        void onVisibilityChanged(boolean visible);
    }

    public VisibilityListener listener;

    /**
     * Assumes the keyboard is hidden when the detector is created.
     */
    public boolean visible = false;

    /**
     * Zero means no baseline height has been recorded yet.
     */
    public int lastHeight = 0;

    /**
     * The layout callback is registered immediately, before any listener is set.
     */
    public KeyboardVisibilityDetector(@NonNull final View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(
            () -> {
                checkKeyboardVisibility(view);
            }
        );
    }

    private void checkKeyboardVisibility(View view) {
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        if (lastHeight == 0) {
            lastHeight = r.bottom - r.top;
            return;
        }
        // Example: a frame going from 1800 to 1100 gives delta -700, marking the keyboard shown;
        // lastHeight becomes 1100 whatever the size of the change, so small steps are never added
        // up.
        final int delta = (r.bottom - r.top) - lastHeight;
        lastHeight = lastHeight + delta;
        if (Math.abs(delta) > 300) {
            // Shrinking again while already visible, or growing while hidden, reports nothing.
            if (!visible && (delta < 0)) {
                visible = true;
                if (null != listener) {
                    listener.onVisibilityChanged(true);
                }
            } else if (visible && (delta > 0)) {
                visible = false;
                if (null != listener) {
                    listener.onVisibilityChanged(false);
                }
            }
        }
    }

    /**
     * Watches the activity's content view; a null activity throws IllegalArgumentException.
     */
    public static KeyboardVisibilityDetector attach(@NonNull final Activity activity) {
        if (null == activity) {
            throw new IllegalArgumentException("activity is not valid");
        }
        View decorView = activity.getWindow().getDecorView();
        return attachToView(decorView.findViewById(android.R.id.content));
    }

    public static KeyboardVisibilityDetector attachToView(View view) {
        if (null == view) {
            throw new IllegalArgumentException("view is not valid");
        }
        return new KeyboardVisibilityDetector(view);
    }

    public KeyboardVisibilityDetector setListener(VisibilityListener visibilityListener) {
        this.listener = visibilityListener;
        return this;
    }

}
