/*
 * On the "mediaStopListeningForUploadProgress" call, clears the shared enabled flag in
 * MediaBridgeBase.Companion. It undoes what MediaStartListeningBridge set.
 */
package com.dalveren.sz.library.mediabridge.bridge;

import android.app.Activity;

public final class MediaStopListeningBridge extends MediaBridgeBase<Object> {
    public MediaStopListeningBridge(Activity activity) {
        super(activity, Object.class);
    }

    @Override
    public void onBridgeCalled(Object obj) {
        // This writes the same static flag the start bridge sets, so whichever call comes last
        // wins.
        MediaBridgeBase.Companion.setEnabled(false);
    }

    @Override
    public String getModuleName() {
        return "mediaStopListeningForUploadProgress";
    }

    @Override
    public void handleRequest(Object req) {
        // The work is done in onBridgeCalled.
    }
}
