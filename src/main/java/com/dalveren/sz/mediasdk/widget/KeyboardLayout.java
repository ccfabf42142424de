/*
 * A frame that watches its own height to tell whether the soft keyboard is up: it reports state
 * 3 when its height shrinks by more than a quarter of the screen (keyboard shown) and 2 when it
 * grows back (keyboard hidden).
 */
package com.dalveren.sz.mediasdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KeyboardLayout extends FrameLayout {
    public static final int KEYBOARD_STATE_HIDE = 2;
    public static final int KEYBOARD_STATE_SHOW = 3;

    private OnKeyBoardStateListener listener;
    private int maxHeight;
    private boolean keyboardShown;

    public KeyboardLayout(Context context) {
        this(context, null);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnKeyBoardStateListener(OnKeyBoardStateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maxHeight = Math.max(maxHeight, h);
        int threshold = getResources().getDisplayMetrics().heightPixels / 4;
        boolean shown = maxHeight - h > threshold;
        if (shown != keyboardShown) {
            keyboardShown = shown;
            if (listener != null) {
                listener.onKeyBoardStateChange(shown ? KEYBOARD_STATE_SHOW : KEYBOARD_STATE_HIDE);
            }
        }
    }

    public interface OnKeyBoardStateListener {
        void onKeyBoardStateChange(int state);
    }
}
