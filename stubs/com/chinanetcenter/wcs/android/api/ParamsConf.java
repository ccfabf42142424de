package com.chinanetcenter.wcs.android.api;

/**
 * Stand-in for the ChinaNetCenter (Wangsu) WCS Android upload SDK, which no package registry
 * serves. Written from the callers in this project; per-upload parameters.
 */
public class ParamsConf {
    /** Object key in the bucket; when null the server names the file. */
    public String keyName;
    /** MIME type of the uploaded file. */
    public String mimeType;
}
