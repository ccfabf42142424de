/*
 * Wraps another click listener and forwards a click only when at least 500 ms of uptime have
 * passed since the last accepted click; clicks inside that window are dropped.
 */
package com.dalveren.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Filter out multiple rapid clicks.
 */
public class ClickDebouncer implements View.OnClickListener {

    public View.OnClickListener delegate;
    public long lastClickTime = 0;

    public ClickDebouncer(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        // lastClickTime starts at 0, so the first click passes once the device has been up 500 ms.
        if ((SystemClock.uptimeMillis() - lastClickTime) < 500) {
            return;
        }
        lastClickTime = SystemClock.uptimeMillis();
        if (this.delegate != null) {
            delegate.onClick(v);
        }
    }
}
