/*
 * Priority-0 main-thread startup task that initializes Fresco with the application and then points
 * React Native's OkHttpClientProvider at AppOkHttpClient.instance as its client factory. Both
 * steps are skipped in processes that skip app creation.
 */
package com.dalveren.app.application.task;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.application.okhttpclient.AppOkHttpClient;

public class FrescoInitTask extends PriorityZeroTask {

    public final Application application;

    public FrescoInitTask(Application application) {
        this.application = application;
    }

    @Override
    public String name() {
        return "FrescoInitTask";
    }

    @Override
    public void run() throws Throwable {
        if (ShopeeApplication.shouldSkipAppCreateForThisProcess()) {
            return;
        }
        Fresco.initialize(application);
        OkHttpClientProvider.setOkHttpClientFactory(AppOkHttpClient.instance);
    }
}
