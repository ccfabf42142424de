package com.dalveren.sz.picuploadsdk.bean;

import androidx.annotation.Keep;

/**
 * Reply of the pre-upload request: the upload id assigned by the server.
 */
@Keep
public class PreUploadIdInfo {
    public String uploadId;

    @Override
    public String toString() {
        return "PreUploadIdInfo{uploadId='" + uploadId + "'}";
    }
}
