package com.dalveren.app.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.activity.ActivityModule;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.services.react.IReactApplication;
import com.dalveren.app.ui.actionbar.ActionBar;
import com.dalveren.app.ui.base.BaseActionActivity;
import com.dalveren.app.ui.home.HomeComponent;
import com.dalveren.app.ui.home.HomeViewComponent;
import com.dalveren.app.util.ComponentProvider;

/**
 * Screen with the activity tabs (ActivityView). It builds its own HomeViewComponent, which the
 * tab views inject themselves from.
 */
public class ActivityActivity extends BaseActionActivity implements ComponentProvider<HomeViewComponent> {

    public HomeViewComponent component;

    @Override
    public void onCreateComponent(UserComponent userComponent) {
        component = HomeComponent.builder()
                .reactComponent(ARouter.getInstance().navigation(IReactApplication.class).getComponent())
                .activityModule(new ActivityModule(this))
                .build();
        component.injectActivityScreen(this);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContent(new ActivityView(this));
    }

    @Override
    public void setupActionBar(ActionBar.ActionBarController controller) {
        controller.setType(1);
    }

    @Override
    public HomeViewComponent getComponent() {
        return component;
    }
}
