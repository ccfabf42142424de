/*
 * Handles the "mediaCancelUploadWithIds" bridge call. Each id in the request is passed to
 * MediaUploadManager.UploadState.cancel together with this bridge. One response with code 0 and an
 * empty message follows.
 */
package com.dalveren.sz.library.mediabridge.bridge;

import android.app.Activity;

import com.dalveren.sz.library.mediabridge.bridge.entity.MediaOnlyIdsRequest;
import com.dalveren.livechat.addon.media.entity.MediaResponse;
import com.dalveren.sz.library.mediabridge.upload.MediaUploadManager;

public final class MediaCancelUploadBridge extends MediaBridgeBase<MediaOnlyIdsRequest> {
    public MediaCancelUploadBridge(Activity activity) {
        super(activity, MediaOnlyIdsRequest.class);
    }

    @Override
    public void handleRequest(MediaOnlyIdsRequest mediaOnlyIdsRequest) {
        // All ids are cancelled before the single reply is sent. An empty id list still gets that
        // reply.
        for (String str : mediaOnlyIdsRequest.getIds()) {
            MediaUploadManager.UploadState.cancel(str, this);
        }
        sendResponse(new MediaResponse(0, "", null));
    }

    @Override
    public String getModuleName() {
        return "mediaCancelUploadWithIds";
    }
}
