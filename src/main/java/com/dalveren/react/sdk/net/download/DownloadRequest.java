package com.dalveren.react.sdk.net.download;

import android.text.TextUtils;

/**
 * What to download and where to: the url, the folder and the file name in it.
 */
public class DownloadRequest {

    private final String downloadUrl;
    private final String savePath;
    private final String fileName;

    public DownloadRequest(String downloadUrl, String savePath, String fileName) {
        this.downloadUrl = downloadUrl;
        this.savePath = savePath;
        this.fileName = fileName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getFileName() {
        return fileName;
    }

    /** All three parts are given. */
    public boolean isVaild() {
        return !TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(savePath) && !TextUtils.isEmpty(fileName);
    }
}
