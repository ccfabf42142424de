/*
 * Global layout callback that estimates the soft keyboard height as the root view height minus the
 * bottom of the visible window frame. It reports shown or hidden to a KeyboardListener only when
 * that height changes.
 */
package com.dalveren.app.ui.home.follow.listener;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public int keyboardHeight = 0;
    public ViewGroup rootView;
    public KeyboardListener listener;

    public KeyboardLayoutListener(ViewGroup rootView, KeyboardListener listener) {
        this.rootView = rootView;
        this.listener = listener;
    }

    public final int getKeyboardHeight() {
        return keyboardHeight;
    }

    public final void setKeyboardHeight(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
    }

    @Override
    public void onGlobalLayout() {

        Rect visibleFrameRect = new Rect();
        rootView.getWindowVisibleDisplayFrame(visibleFrameRect);
        int screenHeight = rootView.getRootView().getHeight();
        int newKeyboardHeight = screenHeight - visibleFrameRect.bottom;

        // Unchanged heights are dropped, and because the field starts at 0, the first layout with
        // no keyboard reports nothing.
        if (newKeyboardHeight == getKeyboardHeight()) {
            return;
        }

        setKeyboardHeight(newKeyboardHeight);

        // The keyboard counts as shown once it covers more than a third of the screen
        if (newKeyboardHeight > screenHeight / 3) {
            // On a 2400 px screen with a visible bottom of 1500, the height is 900, which is above
            // 800, so shown(900) is called; a visible bottom of 2280 gives 120, so hidden is
            // called.
            listener.onKeyboardShown(newKeyboardHeight);
        } else {
            listener.onKeyboardHidden();
        }
    }
}
