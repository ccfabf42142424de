package com.dalveren.sz.mediasdk.ui.view.edit.gif;

/** Told the outcome of a GifDownloader download: on success data is the downloaded File. */
public interface GifDownloadListener {
    void onDownloaded(boolean success, Object data);
}
