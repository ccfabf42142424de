package com.dalveren.apm.dem.reporter.data.response

import com.google.gson.annotations.SerializedName

/**
 * Gson target for the checksum text kept under switch_config.
 */
class ChecksumResponse{
    @SerializedName("switch_config")
    var switchConfig=""
}
