package com.ixtefen.android.appkit.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the screen in front: a screen sets itself in onResume and clears it (null) in onPause.
 * The activity is weakly held so a finished screen is not kept.
 */
public class CurrentActivityManager {

    private static final CurrentActivityManager INSTANCE = new CurrentActivityManager();

    private volatile WeakReference<Activity> current = new WeakReference<>(null);

    private CurrentActivityManager() {}

    public static CurrentActivityManager getInstance() {
        return INSTANCE;
    }

    public void setCurrentActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public Activity getCurrentActivity() {
        return current.get();
    }
}
