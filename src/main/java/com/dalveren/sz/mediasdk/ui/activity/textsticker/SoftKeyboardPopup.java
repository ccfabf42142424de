/*
 * Invisible popup, zero wide and full height, used to measure the soft keyboard. Because it
 * resizes with the keyboard, the bottom of its visible frame rises when the keyboard opens. The
 * largest bottom seen is taken as the closed state, and the gap from it is the keyboard height.
 * show() must come before any measuring, and release() ends it after dismiss().
 */
package com.dalveren.sz.mediasdk.ui.activity.textsticker;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class SoftKeyboardPopup extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    public View contentView;
    public Activity activity;
    public boolean keyboardVisible = false;
    public int maxBottom;
    public KeyboardHeightListener listener;

    public SoftKeyboardPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        contentView =  new View(activity);
        setContentView(contentView);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    /**
     * Showing is posted to the decor view so it runs on the UI thread after pending work there. A
     * call while already showing does nothing.
     */
    public SoftKeyboardPopup show() {
        if (!isShowing()) {
            final View decorView = activity.getWindow().getDecorView();
            decorView.post(new Runnable() {
                @Override
                public void run() {
                    showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0);
                }
            });
        }
        return this;
    }

    /**
     * Release.
     * */
    public void release() {
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity = null;
        listener = null;
        contentView = null;

    }

    public SoftKeyboardPopup setHeightListener(KeyboardHeightListener onHeightChanged) {
        this.listener = onHeightChanged;
        return this;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        int bottom = r.bottom;
        if (bottom > maxBottom) {
            maxBottom = bottom;
        }

        // Example: maxBottom 2200 and bottom 1400 give 800, above the 100 px threshold, so open
        // (1) is reported once. The keyboardVisible flag stops repeats until the height falls
        // below 100, which reports close (0); exactly 100 reports neither.
        int keyboardHeight = maxBottom - bottom;
        if (listener == null) {
            return;
        }
        if (keyboardHeight > 100 && !keyboardVisible) {
            keyboardVisible = true;
            listener.onHeightChanged(keyboardHeight, 1);
        }

        if (keyboardHeight < 100 && keyboardVisible) {
            keyboardVisible = false;
            listener.onHeightChanged(keyboardHeight, 0);
        }
    }

    public interface KeyboardHeightListener {
        void onHeightChanged(int height, int open);
    }
}
