/*
 * Exposes file downloads to web callers as the bridge module "downloadFile". onBridgeCalled first
 * checks that the request carries a url. It then hands the request, the host Activity and a fixed
 * true flag to the FileDownloaderProvider given at construction. Whatever ApiResponse the
 * provider's callback delivers is passed back unchanged through sendResponse.
 */
package com.dalveren.addon.filedownloader.bridge.web;

import android.app.Activity;
import android.content.Context;

import com.dalveren.addon.common.ApiResponse;
import com.dalveren.addon.common.JsonModel;
import com.dalveren.addon.filedownloader.FileDownloaderProvider;
import com.dalveren.addon.filedownloader.proto.FileDownloadRequest;
import com.dalveren.web.sdk.bridge.internal.BridgeModule;

public final class DownloadFileBridge extends BridgeModule<FileDownloadRequest, ApiResponse<JsonModel>> {
    public final FileDownloaderProvider downloader;

    public DownloadFileBridge(Context c, FileDownloaderProvider downloader) {
        // Java has no class literal for ApiResponse<JsonModel>, so the double cast through raw
        // Class tells the base module the response type.
        super(c, FileDownloadRequest.class, (Class<ApiResponse<JsonModel>>) (Class) ApiResponse.class);
        this.downloader = downloader;
    }

    @Override
    public void onBridgeCalled(final FileDownloadRequest request) {
        // A null request or a null url fails with code 3 before any download starts.
        if ((request != null ? request.getUrl() : null) == null) {
            this.sendResponse(ApiResponse.failureWithCode(3, "Url is required"));
            return;
        }

        Context context = this.getContext();
        // The instanceof check makes the cast yield null instead of throwing, so the download
        // starts only when the context is an Activity.
        Activity activity = (Activity)(context instanceof Activity ? context : null);
        if (activity != null) {
            this.downloader.download(activity, request, true, new FileDownloaderProvider.DownloadCallback() {
                @Override
                public void onResult(ApiResponse<JsonModel> result) {
                    sendResponse(result);
                }
            });
        }
    }

    @Override
    public String getModuleName() {
        return "downloadFile";
    }
}
