package com.dalveren.app.application.task;

import androidx.annotation.NonNull;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.mskv.MskvManager;

/**
 * Opens the key-value storage (MskvManager) before anything reads settings from it.
 */
public class MskvInitTask extends PriorityZeroTask {

    public final ShopeeApplication application;

    public MskvInitTask(@NonNull ShopeeApplication application) {
        this.application = application;
    }

    @Override
    public void run() throws Throwable {
        MskvManager.getInstance().init(application);
    }

    @Override
    public String name() {
        return "MskvInitTask";
    }
}
