package com.chinanetcenter.wcs.android.internal;

/**
 * Stand-in for the ChinaNetCenter (Wangsu) WCS Android upload SDK, which no package registry
 * serves. Written from the callers in this project; progress of one upload request.
 */
public class ProgressInfo {
    public final long uploadedSize;
    public final long totalSize;

    public ProgressInfo(long uploadedSize, long totalSize) {
        this.uploadedSize = uploadedSize;
        this.totalSize = totalSize;
    }
}
