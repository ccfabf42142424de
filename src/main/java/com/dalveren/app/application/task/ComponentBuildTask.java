package com.dalveren.app.application.task;

import androidx.annotation.NonNull;

import com.dalveren.app.application.AppComponent;
import com.dalveren.app.application.AppComponentImpl;
import com.dalveren.app.application.ApplicationComponent;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.DaggerUserComponent;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.appuser.UserModule;

/**
 * Builds the app-wide graph (ApplicationComponent) and the graph of the stored user
 * (UserComponent); the launcher hands both to the application right after this task runs. With
 * no stored user the UserComponent is built for a logged-out UserInfo.
 */
public class ComponentBuildTask extends PriorityZeroTask {

    public final ShopeeApplication application;
    private ApplicationComponent applicationComponent;
    private UserComponent userComponent;
    private UserInfo userInfo;

    public ComponentBuildTask(@NonNull ShopeeApplication application) {
        this.application = application;
    }

    @Override
    public void run() throws Throwable {
        applicationComponent = AppComponentImpl.builder()
                .appComponent(new AppComponent(application))
                .build();
        UserInfo stored = applicationComponent.loginStore().getUserInfo();
        userInfo = stored != null ? stored : new UserInfo();
        userComponent = DaggerUserComponent.builder()
                .applicationComponent(applicationComponent)
                .userModule(new UserModule(userInfo))
                .build();
    }

    @Override
    public String name() {
        return "ComponentBuildTask";
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public UserComponent getUserComponent() {
        return userComponent;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
