/*
 * Handles the "previewFile" web bridge call by checking the request and passing its url and file
 * name to the injected FilePreviewer.
 */
package com.dalveren.addon.filepreview.bridge.web;

import android.content.Context;

import com.dalveren.addon.common.ApiResponse;
import com.dalveren.addon.common.JsonModel;
import com.dalveren.addon.filepreview.FilePreviewer;
import com.dalveren.addon.filepreview.proto.FilePreviewRequest;
import com.dalveren.addon.filepreview.proto.PreviewRequest;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

public final class PreviewFileBridge extends BridgeModule<PreviewRequest, ApiResponse<JsonModel>> {
    public final FilePreviewer previewer;

    public PreviewFileBridge(Context c, FilePreviewer previewer) {
        super(c, PreviewRequest.class, (Class<ApiResponse<JsonModel>>) (Class) ApiResponse.class);
        this.previewer = previewer;
    }

    @Override
    public void onBridgeCalled(final PreviewRequest request) {
        // A missing request and a missing url both get the same failure message, and no numeric
        // code is attached to it.
        if ((request != null ? request.getUrl() : null) == null) {
            this.sendResponse(ApiResponse.failureWithMessage("Request object or URL is null"));
        } else {
            // The third argument is a new anonymous FilePreviewRequest that overrides nothing; the
            // file name is passed on even when it is null.
            this.previewer.preview(request.getUrl(), request.getFileName(), (FilePreviewRequest)(new FilePreviewRequest() {
            }));
        }
    }

    @Override
    public String getModuleName() {
        return "previewFile";
    }
}
