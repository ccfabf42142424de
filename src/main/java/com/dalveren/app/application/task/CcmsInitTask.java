package com.dalveren.app.application.task;

import androidx.annotation.NonNull;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.ccms.CcmsManager;

/**
 * Loads the cached remote configuration (CCMS).
 */
public class CcmsInitTask extends PriorityTwoTask {

    public final ShopeeApplication application;

    public CcmsInitTask(@NonNull ShopeeApplication application) {
        this.application = application;
    }

    @Override
    public void run() throws Throwable {
        CcmsManager.INSTANCE.fetchCached();
    }

    @Override
    public String name() {
        return "CcmsInitTask";
    }
}
