package com.chinanetcenter.wcs.android.entity;

/**
 * Stand-in for the ChinaNetCenter (Wangsu) WCS Android upload SDK, which no package registry
 * serves. Written from the callers in this project; resume state of one file upload.
 */
public class SliceCache {
    private final String key;
    private long uploadedBytes;

    public SliceCache(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public long getUploadedBytes() {
        return uploadedBytes;
    }

    public void setUploadedBytes(long uploadedBytes) {
        this.uploadedBytes = uploadedBytes;
    }

    @Override
    public String toString() {
        return "SliceCache{" + key + ", " + uploadedBytes + '}';
    }
}
