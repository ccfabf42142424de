package com.dalveren.app.application.task;

import androidx.annotation.NonNull;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.asyncinflate.AsyncInflater;

/**
 * Creates the AsyncInflater early so that its pool is ready for the first screens.
 */
public class AsyncInflateTask extends PriorityZeroTask {

    public final ShopeeApplication application;

    public AsyncInflateTask(@NonNull ShopeeApplication application) {
        this.application = application;
    }

    @Override
    public void run() throws Throwable {
        AsyncInflater.getInstance();
    }

    @Override
    public String name() {
        return "AsyncInflateTask";
    }
}
