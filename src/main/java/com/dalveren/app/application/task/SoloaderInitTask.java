package com.dalveren.app.application.task;

import androidx.annotation.NonNull;
import com.dalveren.app.application.ShopeeApplication;
import com.facebook.soloader.SoLoader;

/**
 * Sets up SoLoader, which React Native and Fresco use to load their native libraries.
 */
public class SoloaderInitTask extends PriorityZeroTask {

    public final ShopeeApplication application;

    public SoloaderInitTask(@NonNull ShopeeApplication application) {
        this.application = application;
    }

    @Override
    public void run() throws Throwable {
        SoLoader.init(application, false);
    }

    @Override
    public String name() {
        return "SoloaderInitTask";
    }
}
