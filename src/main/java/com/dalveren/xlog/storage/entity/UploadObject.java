package com.dalveren.xlog.storage.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Data of an upload part response: the upload id, whether all parts arrived, and the file's URL.
 */
public class UploadObject {
    @SerializedName("upload_id")
    private int uploadID;
    @SerializedName("finish")
    private boolean finish;
    @SerializedName("url")
    private String url;

    public int getUploadID() {
        return uploadID;
    }

    public boolean isFinish() {
        return finish;
    }

    public String getUrl() {
        return url;
    }
}
