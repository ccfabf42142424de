/*
 * Handles the "mediaCleanUpWithTimestamp" bridge call. The request's timestamp is passed as text
 * to SqlHelper's cleanUpWithTimestamp, then a reply with code 0 and an empty message is sent.
 */
package com.dalveren.sz.library.mediabridge.bridge;

import android.app.Activity;

import com.dalveren.sz.library.mediabridge.bridge.entity.MediaCleanWithTimeRequest;
import com.dalveren.livechat.addon.media.entity.MediaResponse;
import com.dalveren.sz.library.mediabridge.sql.SqlHelper;

public final class MediaCleanUpBridge extends MediaBridgeBase<MediaCleanWithTimeRequest> {
    public MediaCleanUpBridge(Activity activity) {
        super(activity, MediaCleanWithTimeRequest.class);
    }

    @Override
    public void handleRequest(MediaCleanWithTimeRequest mediaCleanWithTimeRequest) {
        // String.valueOf turns the number into its decimal text before the call. If the cleanup
        // throws, the response on the next line is never sent.
        SqlHelper.Companion.getInstance().cleanUpWithTimestamp(String.valueOf(mediaCleanWithTimeRequest.getTimestamp()));
        sendResponse(new MediaResponse(0, "", null));
    }

    @Override
    public String getModuleName() {
        return "mediaCleanUpWithTimestamp";
    }
}
