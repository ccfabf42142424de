package com.dalveren.app.ui.home.native_home.view.countdown;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base of the countdown views: a row whose children are built in initViews, which the
 * constructors call, and which shows the remaining time passed to updateTime.
 */
public abstract class BaseCountdownView extends LinearLayout {

    public BaseCountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Builds the view's content; runs once, from the constructor.
     */
    public void initViews() {
    }

    /**
     * Shows the given remaining time in milliseconds.
     */
    public abstract void updateTime(long milliseconds);
}
