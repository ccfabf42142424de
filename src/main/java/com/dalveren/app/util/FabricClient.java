package com.dalveren.app.util;

import android.app.Application;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.log.LogUtil;

/**
 * The app's crash and error reporter: non-fatal exceptions and breadcrumbs go to the app log,
 * tagged with the logged-in user.
 */
public class FabricClient {

    private static final String TAG = "FabricClient";

    private static final FabricClient INSTANCE = new FabricClient();

    private volatile boolean initialized;
    private volatile String userId = "";

    public static FabricClient getInstance() {
        return INSTANCE;
    }

    public void initialize(Application application) {
        initialized = application != null;
    }

    public void setUser(UserInfo userInfo) {
        userId = userInfo == null ? "" : String.valueOf(userInfo.getUserId());
    }

    public void log(String message) {
        LogUtil.info(TAG, prefix() + message);
    }

    public void logException(Throwable throwable) {
        LogUtil.logException(TAG + prefix(), throwable);
    }

    public void logException(Throwable throwable, String message) {
        log(message);
        logException(throwable);
    }

    public void recordException(Throwable throwable) {
        logException(throwable);
    }

    public void reportException(Throwable throwable) {
        logException(throwable);
    }

    private String prefix() {
        return initialized ? " [user " + userId + "] " : " ";
    }
}
