/*
 * Hosts the error page, titled "404" unless ErrorActivity_ sets another title from an intent
 * extra. It overrides hooks of BaseActionActivity to build and inject a HomeViewComponent, set the
 * page content to ErrorLayout_, and configure the action bar. Closing the page when it is the
 * task's only activity opens the splash screen first.
 */
package com.dalveren.app.ui.error;

import android.content.Intent;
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
import com.dalveren.core.services.ISplashActivity;

public class ErrorActivity extends BaseActionActivity implements ComponentProvider<HomeViewComponent> {

    /**
     * Default title, replaced before onCreate when the intent carries an "errorTitle" extra.
     * ErrorActivity_ reads that extra ahead of the base onCreate.
     */
    public String title = "404";

    public HomeViewComponent component;

    public interface ErrorActivityInjector {
        void inject(ErrorActivity view);
    }

    @Override
    public void finish() {
        // When this is the last activity of the task, go back to the splash screen
        if (isTaskRoot()) {
            // Without this step, finishing the root activity would leave the task empty. The
            // splash screen is started instead, with CLEAR_TOP and no transition animation.
            ISplashActivity.SplashIntentBuilder intentBuilder = ARouter.getInstance().navigation(ISplashActivity.class).intentBuilderFrom(this);
            intentBuilder.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intentBuilder.get());
            overridePendingTransition(0, 0);
        }
        // Runs in both cases, after any splash launch has been started.
        super.finish();
    }

    @Override
    public void onCreateComponent(UserComponent userComponent) {

        // Uses the React application's component, looked up through ARouter, plus an
        // ActivityModule bound to this activity.
        component = HomeComponent.builder()
                .reactComponent(ARouter.getInstance().navigation(IReactApplication.class).getComponent())
                .activityModule(new ActivityModule(this))
                .build();
        component.inject(this);

    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        // build inflates the layout and binds its views at once, so the content is ready when it
        // is set.
        setContent(ErrorLayout_.build(this));
    }

    @Override
    public void setupActionBar(ActionBar.ActionBarController controller) {
        controller.setType(1);
        controller.setHomeIcon(0);
        controller.setTitle(this.title);
    }


    @Override
    public HomeViewComponent getComponent() {
        // Null until onCreateComponent has run.
        return this.component;
    }
}
