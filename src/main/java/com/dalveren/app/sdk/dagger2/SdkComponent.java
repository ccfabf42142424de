package com.dalveren.app.sdk.dagger2;

import com.dalveren.app.sdk.SdkInitializer;

/**
 * The SDK's graph: it fills SdkInitializer's fields.
 */
public interface SdkComponent {
    void inject(SdkInitializer initializer);
}
