/*
 * Email notification settings screen. It builds a SettingComponent for the signed-in user, shows
 * the EmailNotificationSettingLayout_ content and sets the action bar title.
 */
package com.dalveren.app.ui.setting.emailnotification;

import android.os.Bundle;

import com.dalveren.app.AppStrings;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.ui.setting.SettingActivityComponentImpl;
import com.dalveren.app.ui.setting.SettingComponent;
import com.dalveren.app.util.ComponentProvider;

public class EmailNotificationActivity extends BaseActionActivity implements ComponentProvider<SettingComponent> {

    /**
     * Exposed through getComponent to views created with this activity as context.
     * EmailNotificationFragment casts its context to ComponentProvider and injects from it, so
     * this field must be set before such views are built.
     */
    public SettingComponent component;

    @Override
    public SettingComponent getComponent() {
        return component;
    }

    @Override
    public void onCreateComponent(UserComponent parent) {
        // The component is scoped to the given user component and to an ActivityModule for this
        // activity; injectEmailNotification then injects into this activity.
        SettingActivityComponentImpl.Builder builder = SettingActivityComponentImpl.newBuilder();
        builder.setUserComponent(parent);
        builder.setActivityModule(new ActivityModule(this));
        component = builder.build();
        component.injectEmailNotification(this);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContent(EmailNotificationSettingLayout_.build(this));
    }

    @Override
    public void setupActionBar(ActionBar.ActionBarController actionBar) {
        actionBar.setType(1);
        actionBar.setTitle(AppStrings.email_notification_title);
        actionBar.setMenuType(0);
    }

    @Override
    public String getScreenName() {
        return "email_setting";
    }
}
