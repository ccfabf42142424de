/*
 * Init listener that calls init on the held update-check manager once the SDK signals readiness;
 * ReactManager.init registers one wrapping the shared manager.
 */
package com.dalveren.app.react;

import com.dalveren.react.bundle.hotupdate.RNCheckUpdateManager;
import com.dalveren.react.sdk.config.InitListener;

public final class UpdateCheckInitListener implements InitListener {
    public final RNCheckUpdateManager updateManager;

    public UpdateCheckInitListener(final RNCheckUpdateManager updateManager) {
        this.updateManager = updateManager;
    }

    @Override
    public final void onReady() {
        updateManager.init();
    }
}
