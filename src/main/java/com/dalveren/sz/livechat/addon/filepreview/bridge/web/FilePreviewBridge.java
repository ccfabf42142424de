/*
 * Handles "previewFile" bridge calls by passing a FileInfo's URL and file name to a FilePreview.
 */
package com.dalveren.sz.livechat.addon.filepreview.bridge.web;

import android.content.Context;

import com.dalveren.sz.livechat.addon.common.CommonBridge;
import com.dalveren.sz.livechat.addon.common.proto.ApiResponse;
import com.dalveren.sz.livechat.addon.common.proto.CommonProtoAddon;
import com.dalveren.sz.livechat.addon.filepreview.FilePreview;
import com.dalveren.sz.livechat.addon.filepreview.proto.FileInfo;
import com.dalveren.sz.livechat.addon.filepreview.proto.FilePreviewOptions;

public final class FilePreviewBridge extends CommonBridge<FileInfo, ApiResponse<CommonProtoAddon>> {
    public final FilePreview preview;

    public FilePreviewBridge(Context context, FilePreview preview) {
        super(context, FileInfo.class, (Class<ApiResponse<CommonProtoAddon>>) (Class) ApiResponse.class);
        this.preview = preview;
    }

    @Override
    public void onBridgeCalled(FileInfo request) {
        String url = request != null ? request.getUrl() : null;
        // A null request and a request without a URL both end here with an error response, so
        // request is non-null below.
        if (url == null) {
            sendResponse(ApiResponse.Companion.error("Request object or URL is null"));
            return;
        }
        // The file name is passed without any check. The options are a new empty implementation,
        // because FilePreviewOptions declares no members. No response is sent from here on this
        // path.
        preview.previewFile(url, request.getFileName(), new FilePreviewOptions() {});
    }

    @Override
    public String getModuleName() {
        return "previewFile";
    }
}
