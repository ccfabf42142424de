package com.dalveren.sz.endpoint.endpointservice.model;

/**
 * One play URL of a vid, with its format.
 */
public class UrlResult {
    private final String url;
    private final int format;
    private final String vid;

    public UrlResult(String url, int format, String vid) {
        this.url = url;
        this.format = format;
        this.vid = vid;
    }

    public String getUrl() {
        return url;
    }

    public int getFormat() {
        return format;
    }

    public String getVid() {
        return vid;
    }
}
