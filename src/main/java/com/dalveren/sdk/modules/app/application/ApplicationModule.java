package com.dalveren.sdk.modules.app.application;

public interface ApplicationModule {

    ApplicationConfig getApplicationConfig();

    /**
     * The same configuration, under the name most callers use.
     */
    default ApplicationConfig getConfig() {
        return getApplicationConfig();
    }
}
