/*
 * A strategy for fetching url into the file name inside directory path, reporting through the
 * callback.
 */
package com.dalveren.offlinepackage.download;

public interface Downloader {
    void download(String url, String path, String name, DownloadCallback callback);
}
