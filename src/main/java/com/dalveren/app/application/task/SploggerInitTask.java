package com.dalveren.app.application.task;

import androidx.annotation.NonNull;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.splogger.SpLogger;

/**
 * Turns on the SpLogger event log.
 */
public class SploggerInitTask extends PriorityTwoTask {

    public final ShopeeApplication application;

    public SploggerInitTask(@NonNull ShopeeApplication application) {
        this.application = application;
    }

    @Override
    public void run() throws Throwable {
        SpLogger.enabled = true;
    }

    @Override
    public String name() {
        return "SploggerInitTask";
    }
}
