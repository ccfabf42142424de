package com.dalveren.sz.printer.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops clicks coming within 500 ms of the last accepted one.
 */
public class ClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL_MS = 500;

    private final View.OnClickListener delegate;
    private long lastClickTime;

    public ClickListener(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        if (delegate != null) {
            delegate.onClick(v);
        }
    }
}
