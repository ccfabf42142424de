package com.dalveren.app.application.task;

import com.dalveren.app.ui.home.native_home.engine.DSLDataLoader;

/**
 * Preloads the cached layout data of the native home page.
 */
public class DslDataLoaderTask extends PriorityTwoTask {

    @Override
    public void run() throws Throwable {
        DSLDataLoader.INSTANCE.preload();
    }

    @Override
    public String name() {
        return "DslDataLoaderTask";
    }
}
