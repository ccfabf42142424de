/*
 * Data holder extending JsonBean, with six private fields and no accessors declared here.
 */
package com.dalveren.sz.offlinemanager.tracking.entity;

import com.dalveren.sdk.bean.JsonBean;

public class UrlTrackEntity extends JsonBean {
    private String url;
    private String device;
    private long uid;
    private int hit_type;
    private String sys_version;
    private String deviceId;
}
