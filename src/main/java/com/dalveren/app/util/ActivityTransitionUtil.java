package com.dalveren.app.util;

import android.app.Activity;

import com.dalveren.navigator.Navigator;

/**
 * The exit animation that matches the way a page was opened (Navigator.ANIMATION_TYPE_*).
 */
public final class ActivityTransitionUtil {

    private ActivityTransitionUtil() {
    }

    public static void applyExitTransition(Activity activity, int enterType) {
        if (activity == null) {
            return;
        }
        switch (enterType) {
            case Navigator.ANIMATION_TYPE_NO_ANIMATION:
            case Navigator.ANIMATION_TYPE_NO_ANIMATION_TRANSPARENT:
                activity.overridePendingTransition(0, 0);
                break;
            case Navigator.ANIMATION_TYPE_BOTTOM_UP:
            case Navigator.ANIMATION_TYPE_DIALOG:
            case Navigator.ANIMATION_TYPE_FADE:
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            default:
                // The system's own transition.
                break;
        }
    }
}
