/*
 * Callback contract for the file uploads: onProgress gets uploaded and total counts, and onError
 * and onResponse each get an UploadResult.
 */
package com.dalveren.sz.picuploadsdk.ussupload;

import com.dalveren.sz.picuploadsdk.parser.UploadResult;

public abstract class UploadListener {
    public abstract void onProgress(long realLength, long total);

    public abstract void onError(UploadResult error);

    public abstract void onResponse(UploadResult result);
}
