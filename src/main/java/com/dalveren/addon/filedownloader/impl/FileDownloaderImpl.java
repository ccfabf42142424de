package com.dalveren.addon.filedownloader.impl;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.dalveren.addon.common.ApiResponse;
import com.dalveren.addon.filedownloader.FileDownloaderAddon;
import com.dalveren.addon.filedownloader.FileDownloaderProvider;
import com.dalveren.addon.filedownloader.proto.FileDownloadRequest;

/**
 * The app's file downloader: hands each download to the system DownloadManager, which saves the
 * file under the public Downloads folder and shows its progress in a notification.
 */
public final class FileDownloaderImpl extends FileDownloaderAddon {

    public FileDownloaderImpl() {
        super(DownloadManagerProvider::new);
    }

    static final class DownloadManagerProvider implements FileDownloaderProvider {
        private final Context context;

        DownloadManagerProvider(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * The callback reports that the download was queued; with overwrite false an existing
         * file of the same name is kept and the system picks a new name.
         */
        @Override
        public void download(Activity activity, FileDownloadRequest data, boolean overwrite, DownloadCallback callback) {
            if (data == null || TextUtils.isEmpty(data.getUrl())) {
                callback.onResult(ApiResponse.failureWithMessage("url is empty"));
                return;
            }
            try {
                Uri uri = Uri.parse(data.getUrl());
                DownloadManager.Request request = new DownloadManager.Request(uri)
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                if (data.getTitle() != null) {
                    request.setTitle(data.getTitle());
                }
                if (data.getDescription() != null) {
                    request.setDescription(data.getDescription());
                }
                String fileName = TextUtils.isEmpty(data.getFileName()) ? uri.getLastPathSegment() : data.getFileName();
                if (!TextUtils.isEmpty(fileName)) {
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                }
                DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);
                callback.onResult(ApiResponse.success());
            } catch (RuntimeException e) {
                callback.onResult(ApiResponse.failureWithMessage(e.getMessage()));
            }
        }
    }
}
