/*
 * Listens to app lifecycle callbacks and cancels the current launch-time measurement in
 * StarterTmsPerformanceTracker when launch leaves the normal path: a tutorial or web page activity
 * being created, or the app going to the background. Interrupting only sets a flag on the shared
 * singleton, and once it is set the tracker's stop returns without reporting. The remaining
 * callbacks are passed to LifecycleDefaults unchanged.
 */
package com.dalveren.app.tracking.performance;

import android.app.Activity;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.lifecycle.LifecycleDefaults;
import com.dalveren.app.application.lifecycle.LifecycleDispatcher;
import com.dalveren.app.ui.tutorial.TutorialActivity;
import com.dalveren.log.LogUtil;

/**
 * 启动性能lifecycle监听
 */
public class StarterTmsLifecycleListener implements LifecycleDispatcher.LifecycleListener {

    /**
     * activity创建
     */
    @Override
    public void onActivityCreated(Activity activity) {
        LogUtil.info("StarterTmsListener", "StarterTmsPerformance onActivityCreated" + activity.getClass().getSimpleName());
        if (activity instanceof TutorialActivity) {
            //TutorialActivity启动 直接中断当前任务
            StarterTmsPerformanceTracker.getInstance().interrupt("StarterTmsPerformance TutorialActivity start");
        }
        // Matched by the simple class name string rather than by type, so renaming that class
        // would stop this interruption from firing.
        if ("WebPageActivity_".equals(activity.getClass().getSimpleName())) {
            //WebPageActivity_启动 直接中断当前任务
            StarterTmsPerformanceTracker.getInstance().interrupt("StarterTmsPerformance WebPageActivity_ start");
        }
    }

    /**
     * app进入后台
     */
    @Override
    public void onAppInBackground(ShopeeApplication application, Activity activity) {
        LogUtil.info("StarterTmsListener", "StarterTmsPerformance onAppInBackground");

        // Any move to the background during launch spoils the timing, so the measurement is
        // cancelled whichever activity is showing.
        StarterTmsPerformanceTracker.getInstance().interrupt("StarterTmsPerformance onAppInBackground");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LifecycleDefaults.onDestroyed(this, activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LifecycleDefaults.onPaused(this, activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LifecycleDefaults.onResumed(this, activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LifecycleDefaults.onStarted(this, activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LifecycleDefaults.onStopped(this, activity);
    }

    /**
     * app进入前台
     */
    @Override
    public void onAppInForeground(ShopeeApplication application, Activity activity) {
        LifecycleDefaults.onAppInForeground(this, application, activity);
    }
}
