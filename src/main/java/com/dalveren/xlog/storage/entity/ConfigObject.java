package com.dalveren.xlog.storage.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A server log upload config: upload the logs of [startTime, endTime] (seconds) at logLevel.
 */
public class ConfigObject {
    @SerializedName("config_id")
    private int configId;
    @SerializedName("log_level")
    private int logLevel;
    @SerializedName("start_time")
    private long startTime;
    @SerializedName("end_time")
    private long endTime;

    public int getConfigId() {
        return configId;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
