/*
 * Wraps a click listener so that clicks arriving within 500 ms of the last accepted click are
 * dropped; each wrapper keeps its own timestamp, so throttling is per view.
 */
package com.dalveren.photo.camera;

import android.os.SystemClock;
import android.view.View;

public class ThrottledClickListener implements View.OnClickListener {
    // The time when the last click happened
    public long lastClickTime;
    public View.OnClickListener delegate;

    public ThrottledClickListener(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        final long THROTTLE_MILLIS = 500;
        // Example: with a click accepted at 1000 ms, one at 1300 ms is dropped and one at 1600 ms
        // passes; dropped clicks leave lastClickTime unchanged.
        if (SystemClock.uptimeMillis() - lastClickTime < THROTTLE_MILLIS) {
            return;
        }
        lastClickTime = SystemClock.uptimeMillis();
        if (delegate != null) {
            delegate.onClick(v);
        }
    }
}
