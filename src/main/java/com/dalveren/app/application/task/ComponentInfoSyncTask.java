package com.dalveren.app.application.task;

import androidx.annotation.NonNull;

import com.dalveren.app.application.ShopeeApplication;

/**
 * Runs the per-user setup (ShopeeApplication.handleUserChanged) for the user the components were
 * built for.
 */
public class ComponentInfoSyncTask extends PriorityZeroTask {

    public final ShopeeApplication application;
    public final ComponentBuildTask componentProvider;

    public ComponentInfoSyncTask(@NonNull ShopeeApplication application, @NonNull ComponentBuildTask componentProvider) {
        this.application = application;
        this.componentProvider = componentProvider;
    }

    @Override
    public void run() throws Throwable {
        if (componentProvider.getUserComponent() == null) {
            return;
        }
        ShopeeApplication.handleUserChanged(application, componentProvider.getApplicationComponent(),
                componentProvider.getUserComponent(), componentProvider.getUserInfo());
    }

    @Override
    public String name() {
        return "ComponentInfoSyncTask";
    }
}
