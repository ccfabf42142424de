package com.dalveren.sz.library.mediabridge.bridge;

import android.app.Activity;

public final class MediaStopListeningBridge extends MediaBridgeBase<Object> {
    public MediaStopListeningBridge(Activity activity) {
        super(activity, Object.class);
    }

    @Override
    public void handleCall(Object obj) {
        // Clears the flag shared by every bridge through the base companion, not just this
        // instance. handleRequest stays empty.
        MediaBridgeBase.Companion.setUploadProgressListening(false);
    }

    @Override
    public String getBridgeName() {
        return "mediaStopListeningForUploadProgress";
    }

    @Override
    public void handleRequest(Object req) {
        // The work is done in handleCall.
    }
}
