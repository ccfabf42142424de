/*
 * Hosts the language picker screen. When the user component arrives, it builds a setting component
 * from that component and an activity module for this activity, keeps it for getComponent and
 * injects itself. Content creation then sets a freshly built language layout, and the action bar
 * gets a title and a done action. The layout's constructor fetches this component through
 * ComponentProvider, so the component must exist before onCreateContent builds the layout.
 */
package com.dalveren.app.ui.setting.language;

import android.os.Bundle;

import com.dalveren.app.AppStrings;
import com.dalveren.app.ResourceIds;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.ui.setting.SettingActivityComponentImpl;
import com.dalveren.app.ui.setting.SettingComponent;
import com.dalveren.app.util.ComponentProvider;

public class LanguageSettingActivity extends BaseActionActivity implements ComponentProvider<SettingComponent> {
    /**
     * Null until onCreateComponent assigns it; any getComponent call before then returns null.
     */
    public SettingComponent component;

    @Override
    public SettingComponent getComponent() {
        return this.component;
    }

    @Override
    public void onCreateComponent(UserComponent userComponent) {
        SettingActivityComponentImpl.Builder builder = SettingActivityComponentImpl.newBuilder();
        builder.setUserComponent(userComponent);
        builder.setActivityModule(new ActivityModule(this));
        this.component = builder.build();
        // Injection runs only after the field is assigned, so anything injected can already reach
        // the component through getComponent.
        this.component.injectLanguageSetting(this);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContent(LanguageSettingLayout_.build(this));
    }

    @Override
    public void setupActionBar(ActionBar.ActionBarController builder) {
        builder.setType(1);
        builder.setTitle(AppStrings.language_setting_title);
        builder.setStyle(0);
        builder.addAction("ACTION_BAR_DONE", ResourceIds.action_bar_done_icon);
    }
}
