/*
 * Creates objects ahead of their first use as a priority-one startup task: the React application's
 * bundle load tracker and the web offline helper. Processes flagged to skip app creation do
 * nothing.
 */
package com.dalveren.app.application.task;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.services.react.IReactApplication;
import com.dalveren.app.util.weboffline.WebOfflineHelper;

public class HeavyObjectWarmUpTask extends PriorityOneTask {

    @Override
    public void run() throws Throwable {
        if (ShopeeApplication.shouldSkipAppCreateForThisProcess()) {
            return;
        }
        warmUpHeavyObjects();
    }

    @Override
    public String name() {
        return "HeavyObjectWarmUpTask";
    }

    public static void warmUpHeavyObjects() {
        // The component keeps the first tracker it builds, so asking for it here creates it early.
        ARouter.getInstance().navigation(IReactApplication.class).getComponent().bundleLoadTracker();
        // Runs after the tracker request, on the same thread.
        WebOfflineHelper.INSTANCE.init();
    }
}
