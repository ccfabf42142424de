package com.dalveren.xlog.storage.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Data of the feedback response: the config id under which the feedback's logs are uploaded.
 */
public class FeedBackObject {
    @SerializedName("log_config_id")
    private int logConfigId;

    public int getLogConfigId() {
        return logConfigId;
    }
}
