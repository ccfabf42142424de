package com.chinanetcenter.wcs.android.listener;

import org.json.JSONObject;

import java.util.HashSet;

/**
 * Stand-in for the ChinaNetCenter (Wangsu) WCS Android upload SDK, which no package registry
 * serves. Written from the callers in this project; outcome of a resumable (sliced) upload.
 */
public abstract class SliceUploaderListener {

    public void onSliceUploadProgress(long uploadedSize, long totalSize) {
    }

    public abstract void onSliceUploadSucceed(JSONObject response);

    public abstract void onSliceUploadFailured(HashSet<String> errorMessages);
}
