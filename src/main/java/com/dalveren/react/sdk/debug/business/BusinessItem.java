package com.dalveren.react.sdk.debug.business;

import com.google.gson.annotations.SerializedName;

/**
 * One business (bundle project) in the debug list: from the server's project list or from a
 * local app record.
 */
public class BusinessItem {
    private String name;
    private String version;
    @SerializedName("biz_id")
    private String bizId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getBizId() {
        return bizId;
    }
}
