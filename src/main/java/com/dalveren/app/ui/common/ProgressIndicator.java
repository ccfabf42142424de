package com.dalveren.app.ui.common;

import android.app.Activity;

/**
 * The loading overlay of one activity, shared by the activity and its views.
 */
public class ProgressIndicator extends LoadingOverlay {

    public ProgressIndicator(Activity activity) {
        super(activity);
    }
}
