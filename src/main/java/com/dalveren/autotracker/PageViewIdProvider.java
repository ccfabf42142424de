package com.dalveren.autotracker;

import android.app.Activity;

/**
 * The auto page view id of an activity, for events that must name the page view they belong to.
 */
public final class PageViewIdProvider {

    private PageViewIdProvider() {
    }

    public static String getPageViewId(Activity activity) {
        return AutoTracker.getPageId(activity);
    }
}
