package com.dalveren.app.application.task;

import androidx.annotation.NonNull;
import com.dalveren.app.R;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.react.modules.app.appmanager.AppManagerHelper;
import com.dalveren.ccms.CcmsConfig;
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
        CcmsManager.INSTANCE.init(application, new CcmsConfig.Builder(application.getString(R.string.ccms_app_id),
                application.getString(R.string.ccms_app_secret), AppManagerHelper.getEnvironment(),
                application.getApplicationComponent().deviceStore().getDeviceId()).build());
        CcmsManager.INSTANCE.fetchCached();
    }

    @Override
    public String name() {
        return "CcmsInitTask";
    }
}
