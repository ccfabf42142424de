/*
 * Check box that still reports taps while disabled: a touch-down on a disabled box fires a
 * separate listener before normal touch handling runs.
 */
package com.dalveren.sz.mediasdk.voiceover;

import android.annotation.SuppressLint;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class TrackableCheckBox extends AppCompatCheckBox {

    public OnClickListener disableClickListener;

    protected TrackableCheckBox() {
        super(null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN counts, so one gesture fires the listener once. The event always
        // continues to the superclass.
        boolean val = !isEnabled() && (event != null && event.getAction() == MotionEvent.ACTION_DOWN);

        if (val) {
            if (disableClickListener != null) {
                disableClickListener.onClick(this);
            }
        }
        return super.onTouchEvent(event);
    }

    public final void setOnDisableClickListener(OnClickListener listener) {
        this.disableClickListener = listener;
    }
}
