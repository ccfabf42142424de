/*
 * Download contract: the implementation receives the Activity, the request, an overwrite flag and
 * a callback, and reports the outcome through DownloadCallback.onResult as an ApiResponse, with no
 * separate error method. Providers are created per Context by FileDownloaderFactory.
 */
package com.dalveren.addon.filedownloader;

import android.app.Activity;
import android.content.Context;

import com.dalveren.addon.common.ApiResponse;
import com.dalveren.addon.common.JsonModel;
import com.dalveren.addon.filedownloader.proto.FileDownloadRequest;

public interface FileDownloaderProvider {
    interface FileDownloaderFactory {
        FileDownloaderProvider init(Context context);
    }

    interface DownloadCallback {
        void onResult(ApiResponse<JsonModel> apiResponse);
    }

    void download(Activity activity, FileDownloadRequest data, boolean overwrite, DownloadCallback callback);
}
