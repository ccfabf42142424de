/*
 * Holds a bundle name and a serialized request until the bundle loader calls onRender, then emits
 * the request to that bundle through RNEventManager.emitLoadSuccess.
 */
package com.dalveren.core.rnnative;

import com.dalveren.react.sdk.multi.MultiBundleLoader;

public final class RenderEventListener implements MultiBundleLoader.BundleLoaderListener {
    public final String bundleName;
    public final String payload;

    public RenderEventListener(String bundleName, String payload) {
        this.bundleName = bundleName;
        this.payload = payload;
    }

    @Override
    public final void onRender() {
        RNEventManager.emitLoadSuccess(bundleName, payload);
    }
}
