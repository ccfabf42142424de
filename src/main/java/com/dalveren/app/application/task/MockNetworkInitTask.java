package com.dalveren.app.application.task;

import androidx.annotation.NonNull;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.core.net.MockNetworkHelper;

/**
 * Sets up the network mocking helper (it reads its own switch).
 */
public class MockNetworkInitTask extends PriorityTwoTask {

    public final ShopeeApplication application;

    public MockNetworkInitTask(@NonNull ShopeeApplication application) {
        this.application = application;
    }

    @Override
    public void run() throws Throwable {
        MockNetworkHelper.init(application);
    }

    @Override
    public String name() {
        return "MockNetworkInitTask";
    }
}
