package com.dalveren.app.util;

import android.app.Activity;

import com.dalveren.app.AnimationIds;

/**
 * Leaving a screen the way a back press does: the previous screen slides back in from the left
 * while this one slides out to the right.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    public static void applyBackTransition(Activity activity) {
        if (activity != null) {
            activity.overridePendingTransition(AnimationIds.finishEnter, AnimationIds.finishExit);
        }
    }

    public static void navigateBack(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.finish();
        applyBackTransition(activity);
    }
}
