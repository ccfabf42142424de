/*
 * Settings screen that builds its own SettingComponent from the user component, injects itself,
 * sets a titled action bar and shows a LogoutDialogView as its content. getComponent exposes the
 * component so views created with this activity as context can inject themselves, which means the
 * component must exist before such views are built.
 */
package com.dalveren.app.ui.setting;

import android.os.Bundle;

import com.dalveren.app.R;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.util.ComponentProvider;

public class FontSelectionActivity extends BaseActionActivity
        implements ComponentProvider<SettingComponent> {

    public SettingComponent component;

    @Override
    public SettingComponent getComponent() {
        return component;
    }

    @Override
    public void onCreateComponent(UserComponent userAppComponent) {
        // Each call builds a new component bound to this activity, replacing any earlier one.
        component =
                SettingActivityComponentImpl.newBuilder()
                        .userComponent(userAppComponent)
                        .activityModule(new ActivityModule(this))
                        .build();
        component.injectFontSelection(this);
    }

    @Override
    public void setupActionBar(ActionBar.ActionBarController actionBar) {
        actionBar.setType(1);
        actionBar.setTitle(R.string.font_selection_title);
        actionBar.setHomeType(0);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // LogoutDialogView casts its context to ComponentProvider to inject itself, which this
        // activity satisfies.
        LogoutDialogView view = LogoutDialogViewInflated.build(this);
        setContent(view);
    }
}
