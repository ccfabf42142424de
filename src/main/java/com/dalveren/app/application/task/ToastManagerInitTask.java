/*
 * Priority-0 main-thread startup task that initializes the ToastManager singleton with the
 * application. It is skipped in processes that skip app creation.
 */
package com.dalveren.app.application.task;

import android.app.Application;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.design.toast.ToastManager;

public class ToastManagerInitTask extends PriorityZeroTask {

    public final Application application;

    public ToastManagerInitTask(Application application) {
        this.application = application;
    }

    @Override
    public String name() {
        return "ToastManagerInitTask";
    }

    @Override
    public void run() throws Throwable {
        if (ShopeeApplication.shouldSkipAppCreateForThisProcess()) {
            return;
        }
        ToastManager.INSTANCE.init(application);
    }
}
