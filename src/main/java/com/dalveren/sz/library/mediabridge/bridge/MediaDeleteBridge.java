/*
 * Handles the "mediaDeleteWithIds" bridge call. The request's id list is passed to SqlHelper's
 * deleteWithIds, then a reply with code 0 and an empty message is sent.
 */
package com.dalveren.sz.library.mediabridge.bridge;

import android.app.Activity;

import com.dalveren.sz.library.mediabridge.bridge.entity.MediaOnlyIdsRequest;
import com.dalveren.livechat.addon.media.entity.MediaResponse;
import com.dalveren.sz.library.mediabridge.sql.SqlHelper;

public final class MediaDeleteBridge extends MediaBridgeBase<MediaOnlyIdsRequest> {
    public MediaDeleteBridge(Activity activity) {
        super(activity, MediaOnlyIdsRequest.class);
    }

    @Override
    public void handleRequest(MediaOnlyIdsRequest mediaOnlyIdsRequest) {
        // The whole list goes to the helper in one call. The reply does not depend on how many
        // rows matched.
        SqlHelper.Companion.getInstance().deleteWithIds(mediaOnlyIdsRequest.getIds());
        sendResponse(new MediaResponse(0, "", null));
    }

    @Override
    public String getModuleName() {
        return "mediaDeleteWithIds";
    }
}
