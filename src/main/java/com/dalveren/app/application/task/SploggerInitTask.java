package com.dalveren.app.application.task;

import androidx.annotation.NonNull;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.splogger.SpLogger;
import com.dalveren.splogger.data.Config;
import com.dalveren.splogger.handler.LogToFileHandler;

/**
 * Turns on the SpLogger event log and hands its events to the file handler.
 */
public class SploggerInitTask extends PriorityTwoTask {

    public final ShopeeApplication application;

    public SploggerInitTask(@NonNull ShopeeApplication application) {
        this.application = application;
    }

    @Override
    public void run() throws Throwable {
        SpLogger.handler = new LogToFileHandler(new Config.Builder(application).build());
        SpLogger.enabled = true;
    }

    @Override
    public String name() {
        return "SploggerInitTask";
    }
}
