package com.dalveren.app.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dalveren.app.tracking.ActionTracker;

/**
 * A container view whose ActionTracker is injected (TrackerInjector) from the screen's component.
 */
public class CommonView extends FrameLayout {

    public ActionTracker tracker;

    public CommonView(Context context) {
        super(context);
    }

    public CommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
