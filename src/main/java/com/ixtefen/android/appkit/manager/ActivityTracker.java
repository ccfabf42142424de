package com.ixtefen.android.appkit.manager;

import android.app.Activity;

/**
 * Read side of {@link CurrentActivityManager}: the screen in front, or null between a pause and
 * the next resume.
 */
public class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private ActivityTracker() {}

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return CurrentActivityManager.getInstance().getCurrentActivity();
    }
}
