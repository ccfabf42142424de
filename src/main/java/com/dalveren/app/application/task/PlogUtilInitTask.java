package com.dalveren.app.application.task;

import androidx.annotation.NonNull;
import com.dalveren.app.application.ShopeeApplication;

/**
 * Start-up step kept in the launcher's order; the library it set up is not in this source tree.
 */
public class PlogUtilInitTask extends PriorityTwoTask {

    public final ShopeeApplication application;

    public PlogUtilInitTask(@NonNull ShopeeApplication application) {
        this.application = application;
    }

    @Override
    public void run() throws Throwable {
        // The library this task set up is not part of this build.
    }

    @Override
    public String name() {
        return "PlogUtilInitTask";
    }
}
