/*
 * Customer service settings screen. It builds a SettingComponent from the user component, injects
 * itself, shows a CustomerServiceView as its content, and sets the action bar title.
 */
package com.dalveren.app.ui.setting.CustomerService;

import android.os.Bundle;

import com.dalveren.app.AppStrings;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.ui.setting.SettingActivityComponentImpl;
import com.dalveren.app.ui.setting.SettingComponent;
import com.dalveren.app.util.ComponentProvider;

public class CustomerServiceActivity extends BaseActionActivity implements ComponentProvider<SettingComponent> {

    // region Component
    public SettingComponent component;

    @Override
    public SettingComponent getComponent() {
        return component;
    }

    @Override
    public void onCreateComponent(UserComponent userComponent) {
        SettingActivityComponentImpl.Builder builder = SettingActivityComponentImpl.newBuilder();
        builder.userComponent(userComponent);
        builder.activityModule(new ActivityModule(this));
        component = builder.build();
        // Injection needs the built component, so it must follow build(); callers of getComponent
        // see the same instance.
        component.injectCustomerService(this);
    }
    // endregion

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // CustomerServiceView.create inflates its layout before returning, so the view is complete
        // when handed to setContent.
        setContent(CustomerServiceView.create(this));
    }

    @Override
    public void setupActionBar(ActionBar.ActionBarController actionBar) {
        actionBar.setHomeType(1);
        actionBar.setTitle(AppStrings.customer_service_title);
        actionBar.setMenuType(0);
    }

}
