/*
 * A transparent layer that swallows touches made with more than one finger, so the views under
 * it only ever see single-finger gestures.
 */
package com.dalveren.sz.mediasdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SSZDisableMultiFingerView extends FrameLayout {

    public SSZDisableMultiFingerView(Context context) {
        this(context, null);
    }

    public SSZDisableMultiFingerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SSZDisableMultiFingerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getPointerCount() > 1) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
