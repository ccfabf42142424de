/*
 * Starts the live chat service off the main thread as a priority-three startup task. Its config is
 * built from the application, a login-state supplier, and device and app details from
 * AppManagerHelper. Processes flagged to skip app creation do nothing.
 */
package com.dalveren.app.application.task;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.react.modules.app.appmanager.AppManagerHelper;
import com.dalveren.core.services.ILivechatService;

public class LivechatInitTask extends PriorityThreeTask {

    public final ShopeeApplication application;

    public LivechatInitTask(ShopeeApplication application) {
        this.application = application;
    }

    /**
     * Checks only the application for null; the lambda passed to the builder calls this again on
     * each use, so it reflects the login state at that moment.
     */
    public final boolean isUserLoggedIn() {
        return application != null && application.getComponent().loggedInUser().isLoggedIn();
    }

    @Override
    public void run() throws Throwable {
        if (ShopeeApplication.shouldSkipAppCreateForThisProcess()) {
            return;
        }
        ILivechatService.LivechatConfig.LivechatConfigBuilder builder =
                new ILivechatService.LivechatConfig.LivechatConfigBuilder(
                        application, () -> isUserLoggedIn());
        builder.setUserId("VN");
        builder.setRegion(AppManagerHelper.getDeviceId());
        builder.setLanguage(AppManagerHelper.getEnvironment());
        builder.setChannel(AppManagerHelper.getLanguage());
        builder.setMerchantId(AppManagerHelper.getAppVersionName());

        // Login state is read once here, so the value is the current user id at startup, or "-1"
        // when not logged in.
        builder.setSessionId(
                isUserLoggedIn()
                        ? String.valueOf(
                                application
                                        .getComponent()
                                        .loggedInUser()
                                        .getCurrentUserId())
                        : "-1");

        ARouter.getInstance()
                .navigation(ILivechatService.class)
                .startLivechat(builder.build());
    }

    @Override
    public boolean isOnMainThread() {
        return false;
    }

    @Override
    public String name() {
        return "LivechatInitTask";
    }
}
