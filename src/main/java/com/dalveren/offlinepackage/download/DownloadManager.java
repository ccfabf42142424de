/*
 * Process-wide singleton that hands each download request to a pluggable Downloader. setDownloader
 * must run before download, because download calls the field directly. Passing null to
 * setDownloader installs an OkDownloader.
 */
package com.dalveren.offlinepackage.download;

public class DownloadManager {

    /**
     * The holder idiom creates the instance on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static class Holder {
        private static final DownloadManager INSTANCE = new DownloadManager();
    }

    public static DownloadManager getInstance() {
        return Holder.INSTANCE;
    }

    private Downloader downloader;

    public void download(String url, String path, String name, DownloadCallback callback) {
        downloader.download(url, path, name, callback);
    }

    public void setDownloader(Downloader downloader) {
        if (downloader != null) {
            this.downloader = downloader;
        } else {
            this.downloader = new OkDownloader();
        }
    }
}
