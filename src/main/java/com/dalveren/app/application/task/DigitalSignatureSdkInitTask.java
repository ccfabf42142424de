package com.dalveren.app.application.task;

import androidx.annotation.NonNull;
import com.dalveren.app.application.ShopeeApplication;

/**
 * Builds the digital signature add-on of the user component at start.
 */
public class DigitalSignatureSdkInitTask extends PriorityTwoTask {

    public final ShopeeApplication application;

    public DigitalSignatureSdkInitTask(@NonNull ShopeeApplication application) {
        this.application = application;
    }

    @Override
    public void run() throws Throwable {
        if (application.getComponent() != null) {
            application.getComponent().digitalSignatureAddon().getProvider();
        }
    }

    @Override
    public String name() {
        return "DigitalSignatureSdkInitTask";
    }
}
