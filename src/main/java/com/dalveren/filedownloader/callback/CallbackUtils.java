/*
 * Final holder for a static progress-notification method that takes a callback, a request, byte
 * counts and a percentage.
 */
package com.dalveren.filedownloader.callback;

import com.dalveren.filedownloader.core.DownloadRequest;

public final class CallbackUtils {

    public static void notifyProgress(final DownloadCallback callback, final DownloadRequest request, final long bytedDownloaded, final long totalBytes, int progress) {
    }
}
