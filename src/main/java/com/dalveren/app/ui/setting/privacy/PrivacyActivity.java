/*
 * Settings screen that hosts a PrivacySettingView and provides it with a SettingComponent.
 * onCreateComponent builds the component from the user component and an ActivityModule for this
 * activity and injects the activity. onCreateContent then builds the view. Stopping the screen
 * submits the privacy changes collected so far.
 */
package com.dalveren.app.ui.setting.privacy;

import android.os.Bundle;

import com.dalveren.app.AppStrings;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.ui.setting.SettingActivityComponentImpl;
import com.dalveren.app.ui.setting.SettingComponent;
import com.dalveren.app.util.ComponentProvider;

public class PrivacyActivity extends BaseActionActivity implements ComponentProvider<SettingComponent> {
    public SettingComponent component;
    public PrivacySettingView privacyView;

    @Override
    public SettingComponent getComponent() {
        return this.component;
    }

    @Override
    public void onCreateComponent(UserComponent userComponent) {
        SettingActivityComponentImpl.Builder newBuilder = SettingActivityComponentImpl.newBuilder();
        newBuilder.setUserComponent(userComponent);
        newBuilder.setActivityModule(new ActivityModule(this));
        SettingComponent build = newBuilder.build();
        this.component = build;
        build.injectPrivacy(this);
    }

    @Override
    public void onCreateContent(Bundle bundle) {
        // PrivacySettingView's constructor casts this activity to ComponentProvider and reads
        // getComponent, so component must already be set by onCreateComponent before this runs.
        PrivacySettingView build = PrivacySettingView_.build(this);
        this.privacyView = build;
        setContent(build);
    }

    @Override
    public void onStop() {
        // Each stop submits the request the presenter has built up from toggle changes, through
        // privacyView.fetchPrivacy.
        super.onStop();
        this.privacyView.fetchPrivacy();
    }

    @Override
    public void setupActionBar(ActionBar.ActionBarController actionBarController) {
        actionBarController.setType(1);
        actionBarController.setTitle(AppStrings.privacySettingsTitle);
        actionBarController.setType(0);
    }
}
