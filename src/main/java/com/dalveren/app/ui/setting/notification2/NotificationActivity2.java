/*
 * Hosts the notification settings screen as an action-bar activity. onCreateComponent builds an
 * ActivityNotificationComponent from the user component and injects this activity, and
 * getComponent hands that same instance to whoever asks for it. onCreateContent builds the
 * settings view from the launch intent and makes it the screen content. The single toolbar action
 * logs a click and then asks that view to open the notification settings.
 */
package com.dalveren.app.ui.setting.notification2;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.dalveren.app.AppStrings;
import com.dalveren.app.ResourceIds;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.activity.lifecycle.FloatWindowToastListener;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.dagger.ActivityComponentImpl;
import com.dalveren.app.dagger.ActivityNotificationComponent;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.util.ComponentProvider;

public class NotificationActivity2 extends BaseActionActivity implements ComponentProvider<ActivityNotificationComponent> {

    /**
     * Null until onCreateComponent runs; getComponent returns whatever is held at call time, so
     * callers before that step get null.
     */
    public ActivityNotificationComponent component;

    public NotificationSettingBaseView presenter;

    @Override
    public ActivityNotificationComponent getComponent() {
        return component;
    }

    @Override
    public void onCreateComponent(UserComponent appComponent) {
        ActivityComponentImpl.Builder builder = ActivityComponentImpl.builder();
        builder.userComponent(appComponent);
        builder.activityModule(new ActivityModule(this));
        this.component = builder.build();
        this.component.injectNotifications(this);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // Kept in a field because onResume and the toolbar action both call into it later; they
        // assume onCreateContent has already run.
        presenter = NotificationSettingView.build(this, getIntent());
        setContent(presenter);
        getLifecycle().addObserver(new FloatWindowToastListener());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.release();
    }

    @Override
    public void setupActionBar(ActionBar.ActionBarController actionBar) {
        // An impression is logged each time the action bar is configured, before the action item
        // is added.
        getBiTrackerV3().trackImpressionByType("partner_app_noti_setting", "auto_fix_tool_2");
        actionBar.setType(1);
        actionBar.setTitle(AppStrings.notificationSettingTitle);
        actionBar.setStyle(0);
        // Clicking this item first logs a click with an empty JSON payload, then delegates to the
        // settings view.
        actionBar.addAction(new ActionBar.ActionBarItem("notification_tools", ResourceIds.notificationToolsIcon) {
            @Override
            public void onAction() {
                super.onAction();
                NotificationActivity2.this.getBiTrackerV3().trackClick("auto_fix_tool_2", "", new JsonObject(), "partner_app_noti_setting");
                presenter.openNotiSettings();
            }
        });
    }

    @Override
    public boolean shouldTrack() {
        return true;
    }

    @Override
    public String getScreenName() {
        // Reported as the screen name for tracking, which is enabled because shouldTrack returns
        // true.
        return "push_notification_setting";
    }
}
