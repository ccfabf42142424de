package com.chinanetcenter.wcs.android.listener;

import com.chinanetcenter.wcs.android.entity.OperationMessage;
import com.chinanetcenter.wcs.android.internal.ProgressInfo;

import org.json.JSONObject;

/**
 * Stand-in for the ChinaNetCenter (Wangsu) WCS Android upload SDK, which no package registry
 * serves. Written from the callers in this project; outcome of a single-request upload.
 */
public abstract class FileUploaderListener {

    public void onProgress(ProgressInfo progressInfo, long uploadedSize, long totalSize) {
    }

    public abstract void onSuccess(int statusCode, JSONObject response);

    public abstract void onFailure(OperationMessage message);
}
