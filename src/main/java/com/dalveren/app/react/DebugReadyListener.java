/*
 * Init listener that, once the SDK reports it is ready, asks the held debug activity to reload its
 * pages.
 */
package com.dalveren.app.react;

import com.dalveren.react.sdk.config.InitListener;

public final class DebugReadyListener implements InitListener {
    public final ReactDebugActivity debugActivity;

    public DebugReadyListener(final ReactDebugActivity debugActivity) {
        this.debugActivity = debugActivity;
    }

    @Override
    public final void onReady() {
        debugActivity.reloadPages();
    }
}
