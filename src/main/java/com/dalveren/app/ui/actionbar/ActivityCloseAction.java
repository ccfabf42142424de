/*
 * Action bar item that closes the screen by running the held activity's back handling. Closing
 * therefore goes through the same path as the system back key.
 */
package com.dalveren.app.ui.actionbar;

import android.app.Activity;

import com.dalveren.app.ResourceIds;

public class ActivityCloseAction extends ActionBar.ActionBarItem {

    public final Activity activity;

    public ActivityCloseAction(Activity activity) {
        super("ACTION_BAR_ACTIVITY_CLOSE", ResourceIds.ic_activity_close);
        this.activity = activity;
    }

    @Override
    public void perform() {
        // Back handling may finish the activity or be intercepted by fragments or overrides.
        activity.onBackPressed();
    }
}
