package com.dalveren.sz.offlinemanager.interceptlog.db;

/**
 * One logged web request interception: when, which URL, why it was (not) served offline, and how
 * long the lookup took (ms).
 */
public class SSZWebInterceptModel {
    public long time;
    public String group;
    public String url;
    public String reason;
    public long duration;

    public SSZWebInterceptModel() {
    }

    public SSZWebInterceptModel(long time, String group, String url, String reason, long duration) {
        this.time = time;
        this.group = group;
        this.url = url;
        this.reason = reason;
        this.duration = duration;
    }
}
