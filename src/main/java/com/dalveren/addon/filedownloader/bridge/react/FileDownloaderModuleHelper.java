/*
 * Adapts the callback-based FileDownloaderProvider to a promise: download forwards the request and
 * resolves the given PromiseResolver with whatever ApiResponse the provider reports.
 */
package com.dalveren.addon.filedownloader.bridge.react;

import android.app.Activity;

import com.dalveren.addon.common.ApiResponse;
import com.dalveren.addon.common.JsonModel;
import com.dalveren.addon.filedownloader.FileDownloaderProvider;
import com.dalveren.addon.filedownloader.proto.FileDownloadRequest;
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver;
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper;

public final class FileDownloaderModuleHelper extends ReactBaseModuleHelper {
    public final FileDownloaderProvider provider;

    public FileDownloaderModuleHelper(FileDownloaderProvider provider) {
        this.provider = provider;
    }

    public final void download(Activity activity, FileDownloadRequest data, PromiseResolver<ApiResponse<JsonModel>> promiseResolver) {
        // This helper always passes overwrite as false, and a failing ApiResponse still resolves
        // the promise rather than rejecting it.
        provider.download(activity, data, false, new FileDownloaderProvider.DownloadCallback() {
            @Override
            public void onResult(ApiResponse<JsonModel> result) {
                promiseResolver.resolve(result);
            }
        });
    }
}
