package com.dalveren.app.application.task;

import androidx.annotation.NonNull;
import android.webkit.CookieSyncManager;

import com.dalveren.app.application.ShopeeApplication;

/**
 * Creates the CookieSyncManager that the web views and ShopeeApplication.restartApp sync.
 */
public class CookieSyncManagerTask extends PriorityZeroTask {

    public final ShopeeApplication application;

    public CookieSyncManagerTask(@NonNull ShopeeApplication application) {
        this.application = application;
    }

    @Override
    public void run() throws Throwable {
        CookieSyncManager.createInstance(application);
    }

    @Override
    public String name() {
        return "CookieSyncManagerTask";
    }
}
