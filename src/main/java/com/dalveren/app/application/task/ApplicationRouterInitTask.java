/*
 * Initialises RouteRegistry on the main thread as a priority-zero startup task, except in
 * processes where the application says app creation should be skipped.
 */
package com.dalveren.app.application.task;

import com.dalveren.app.application.RouteRegistry;
import com.dalveren.app.application.ShopeeApplication;

public class ApplicationRouterInitTask extends PriorityZeroTask {
    @Override
    public boolean isOnMainThread() {
        return true;
    }

    @Override
    public void run() throws Throwable {
        if (ShopeeApplication.shouldSkipAppCreateForThisProcess()) {
            return;
        }
        RouteRegistry.init();
    }

    @Override
    public String name() {
        return "ApplicationRouterInitTask";
    }
}
