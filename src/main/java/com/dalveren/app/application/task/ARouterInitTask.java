/*
 * Initialises the ARouter library as a priority-zero startup task and sends its log output into
 * LogUtil. initArouter turns ARouter logging on, installs an ILogger adapter, and only then calls
 * ARouter.init with the application. The static method can also be called directly, without the
 * task wrapper.
 */
package com.dalveren.app.application.task;

import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.template.ILogger;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.log.LogUtil;

public class ARouterInitTask extends PriorityZeroTask {

    /**
     * Kept so run can hand it to the static initArouter.
     */
    public final ShopeeApplication application;

    public ARouterInitTask(@NonNull ShopeeApplication application) {
        this.application = application;
    }

    @Override
    public void run() throws Throwable {
        initArouter(application);
    }

    @Override
    public String name() {
        return "ARouterInitTask";
    }

    public static void initArouter(@NonNull ShopeeApplication application) {
        // Turns ARouter's log output on; the adapter installed next decides where it goes.
        ARouter.openLog();
        // Set before ARouter.init, so messages logged during init already go to LogUtil.
        ARouter.setLogger(
                new ILogger() {
                    // Requests to show logs or stack traces are ignored, leaving output control to
                    // LogUtil.
                    @Override
                    public void showLog(boolean showLog) {}

                    @Override
                    public void showStackTrace(boolean showStackTrace) {}

                    @Override
                    public void debug(String tag, String message) {
                        LogUtil.debug(tag, message);
                    }

                    @Override
                    public void info(String tag, String message) {
                        LogUtil.info(tag, message);
                    }

                    @Override
                    public void warning(String tag, String message) {
                        LogUtil.warn(tag, message);
                    }

                    @Override
                    public void error(String tag, String message) {
                        LogUtil.error(tag, message);
                    }

                    // The stack trace is turned into text and passed as an extra argument after a
                    // %s appended to the message.
                    @Override
                    public void error(String tag, String message, Throwable error) {
                        LogUtil.error(tag, message + ", %s", Log.getStackTraceString(error));
                    }

                    // Monitor messages are dropped and monitor mode is always reported off.
                    @Override
                    public void monitor(String message) {}

                    @Override
                    public boolean isMonitorMode() {
                        return false;
                    }

                    @Override
                    public String getDefaultTag() {
                        return "AppTaskLauncher-ARouter";
                    }
                });
        // ARouter needs init before getInstance().navigation lookups, which the other startup
        // tasks here rely on.
        ARouter.init(application);
    }
}
