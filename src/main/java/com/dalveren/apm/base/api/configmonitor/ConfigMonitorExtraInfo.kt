package com.dalveren.apm.base.api.configmonitor

import com.google.gson.annotations.SerializedName

/** Extra facts sent with a config monitor report. */
class ConfigMonitorExtraInfo {
    /** When the config was last fetched, in ms since the epoch; 0 when never. */
    @SerializedName("update_time")
    var updateTime: Long = 0
}
