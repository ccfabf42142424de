/*
 * Notification settings screen that builds its own SettingComponent from the user component,
 * injects itself, sets a titled action bar and shows an EmailSettingView as content. getComponent
 * exposes the component so that view can inject itself from this activity, which means the
 * component must exist before the content is built.
 */
package com.dalveren.app.ui.setting;

import android.os.Bundle;

import com.dalveren.app.R;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.util.ComponentProvider;

public class NotificationBatchActivity extends BaseActionActivity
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
        component.injectNotificationBatch(this);
    }

    @Override
    public void setupActionBar(ActionBar.ActionBarController actionBar) {
        actionBar.setType(1);
        actionBar.setTitle(R.string.notification_settings_title);
        actionBar.setHomeType(0);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // EmailSettingView injects itself from this activity's component in its constructor, so
        // the component must already be built.
        EmailSettingView settingView = EmailSettingViewInflated.build(this);
        setContent(settingView);
    }

    @Override
    public String getScreenName() {
        // Fixed identifier returned to callers of getScreenName.
        return "notification_setting";
    }
}
