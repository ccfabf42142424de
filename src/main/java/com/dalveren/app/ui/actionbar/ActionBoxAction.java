/*
 * Action bar item identified by the "ACTION_BAR_ACTION_BOX" key and the action box icon. The
 * activity argument is not kept.
 */
package com.dalveren.app.ui.actionbar;

import android.app.Activity;

import com.dalveren.app.ResourceIds;

public class ActionBoxAction extends ActionBar.ActionBarItem {

    public ActionBoxAction(Activity activity) {
        super("ACTION_BAR_ACTION_BOX", ResourceIds.ic_action_box);
    }

    @Override
    public void perform() {
    }
}
