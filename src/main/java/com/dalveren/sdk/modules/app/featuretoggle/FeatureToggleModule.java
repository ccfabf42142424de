package com.dalveren.sdk.modules.app.featuretoggle;

public interface FeatureToggleModule {

    boolean isFeatureEnabled(String featureName);
}
