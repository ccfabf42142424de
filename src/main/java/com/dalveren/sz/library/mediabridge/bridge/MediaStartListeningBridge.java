/*
 * On the "mediaStartListeningForUploadProgress" call, sets the shared enabled flag in
 * MediaBridgeBase.Companion to true. MediaStopListeningBridge sets the same flag back to false.
 */
package com.dalveren.sz.library.mediabridge.bridge;

import android.app.Activity;

public final class MediaStartListeningBridge extends MediaBridgeBase<Object> {
    public MediaStartListeningBridge(Activity activity) {
        super(activity, Object.class);
    }

    @Override
    public void onBridgeCalled(Object obj) {
        // The flag is static state shared by every bridge instance. It stays on until the stop
        // bridge runs.
        MediaBridgeBase.Companion.setEnabled(true);
    }

    @Override
    public String getModuleName() {
        return "mediaStartListeningForUploadProgress";
    }

    @Override
    public void handleRequest(Object req) {
        // The work is done in onBridgeCalled.
    }
}
