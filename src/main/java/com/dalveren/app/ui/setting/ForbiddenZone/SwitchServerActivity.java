/*
 * Screen that builds a SettingComponent from the user component and this activity, injects itself,
 * and then shows the view of a ForbiddenZoneView5 made by ForbiddenZoneView_.build under a "Switch
 * Server" action bar. getComponent returns null until onCreateComponent has run.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

import android.os.Bundle;

import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.ui.setting.SettingActivityComponentImpl;
import com.dalveren.app.ui.setting.SettingComponent;
import com.dalveren.app.util.ComponentProvider;

public class SwitchServerActivity extends BaseActionActivity implements ComponentProvider<SettingComponent> {
    public SettingComponent component;
    public ForbiddenZoneView5 controller;

    @Override
    public SettingComponent getComponent() {
        return this.component;
    }

    @Override
    public void onCreateComponent(UserComponent appComponent) {
        SettingActivityComponentImpl.Builder builder = SettingActivityComponentImpl.newBuilder();
        builder.setUserComponent(appComponent);
        builder.setActivityModule(new ActivityModule(this));
        this.component = builder.build();
        this.component.injectSwitchServer(this);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Only the controller's view goes into the screen; the controller itself is kept in the
        // field.
        this.controller = ForbiddenZoneView_.build(this);
        setContent(this.controller.getView());
    }

    @Override
    public void setupActionBar(ActionBar.ActionBarController actionBarController) {
        actionBarController.setHomeType(1);
        actionBarController.setTitle("Switch Server");
        actionBarController.setMenuType(0);
    }
}
