/*
 * Starts the APM monitor service, found through ARouter, with the application, the current user
 * id, a fixed string argument, the device fingerprint and the security fingerprint. It runs on the
 * main thread with priority 5 and returns early outside the main process or when the application
 * or its component is null.
 */
package com.dalveren.app.application.task;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserComponent;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.core.services.IApmMonitor;
import com.dalveren.log.LogUtil;
import com.dalveren.util.MainProcessUtil;

public class ApmLaunchTask extends PriorityBaseTask {
    public final ShopeeApplication application;

    public ApmLaunchTask(ShopeeApplication application) {
        this.application = application;
    }

    @Override
    public void run() throws Throwable {
        if (!MainProcessUtil.isMainProcess()) {
            LogUtil.info("ApmLaunchTask", "not in main process, we are not to launch apm");
            return;
        }

        if (application == null) {
            return;
        }

        UserComponent userComponent = application.getComponent();
        if (userComponent == null) {
            return;
        }

        UserInfo loginUser = userComponent.loggedInUser();
        // A missing user or device store gives an empty string instead of stopping, so the monitor
        // still starts without those values.
        String userId = loginUser != null ? String.valueOf(loginUser.getCurrentUserId()) : "";
        DeviceStore deviceStore = userComponent.deviceStore();
        String fingerPrint = deviceStore != null ? deviceStore.getFingerprint() : "";

        ARouter.getInstance().navigation(IApmMonitor.class)
                .initMonitor(
                        application,
                        userId,
                        "VN",
                        fingerPrint,
                        application.getSecurityDeviceFingerprint());
    }

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public boolean isOnMainThread() {
        return true;
    }

    @Override
    public String name() {
        return "ApmLaunchTask";
    }
}
