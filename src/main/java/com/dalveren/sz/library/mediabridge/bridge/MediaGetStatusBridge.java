/*
 * Handles the "mediaGetStatusWithId" bridge call. One media record is looked up by id through
 * SqlHelper. If found, its fields are copied into a Gson JsonObject sent with code 0. If not, the
 * reply is code 1 with "can't find id" and no data.
 */
package com.dalveren.sz.library.mediabridge.bridge;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.dalveren.sz.library.mediabridge.bridge.entity.MediaGetStatusRequest;
import com.dalveren.livechat.addon.media.entity.MediaResponse;
import com.dalveren.livechat.mediabridge.sql.MediaInfoEntity;
import com.dalveren.sz.library.mediabridge.sql.SqlHelper;

public final class MediaGetStatusBridge extends MediaBridgeBase<MediaGetStatusRequest> {
    public MediaGetStatusBridge(Activity activity) {
        super(activity, MediaGetStatusRequest.class);
    }

    @Override
    public void handleRequest(MediaGetStatusRequest mediaGetStatusRequest) {
        MediaInfoEntity entity = SqlHelper.Companion.getInstance().queryWithId(mediaGetStatusRequest.getId());
        // A missing record returns early, so no JSON is built and only the error response goes
        // out.
        if (entity == null) {
            sendResponse(new MediaResponse(1, "can't find id", null));
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", entity.getId());
        // Integer.valueOf boxes the int getters, because addProperty takes a Number or a String.
        jsonObject.addProperty("type", Integer.valueOf(entity.getType()));
        jsonObject.addProperty("status", Integer.valueOf(entity.getStatus()));
        jsonObject.addProperty("width", Integer.valueOf(entity.getWidth()));
        jsonObject.addProperty("height", Integer.valueOf(entity.getHeight()));
        jsonObject.addProperty("imageFilePath", entity.getImageFilePath());
        jsonObject.addProperty("imageUrl", entity.getImageUrl());
        // The cover image goes inline as a JPEG data URI. The prefix is glued to
        // encodeFileToBase64's output for the cover path, whatever that output is. The raw path
        // and URL follow as separate properties.
        jsonObject.addProperty("videoCover", "data:image/jpeg;base64," + encodeFileToBase64(entity.getVideoCoverFilePath()));
        jsonObject.addProperty("videoCoverFilePath", entity.getVideoCoverFilePath());
        jsonObject.addProperty("videoCoverUrl", entity.getVideoCoverUrl());
        jsonObject.addProperty("videoFilePath", entity.getVideoFilePath());
        jsonObject.addProperty("videoUrl", entity.getVideoUrl());
        jsonObject.addProperty("videoDuration", Integer.valueOf(entity.getVideoDuration()));
        // The JSON keys are what the caller reads. Renaming one here changes the reply's shape.
        sendResponse(new MediaResponse(0, "", jsonObject));
    }

    @Override
    public String getModuleName() {
        return "mediaGetStatusWithId";
    }
}
