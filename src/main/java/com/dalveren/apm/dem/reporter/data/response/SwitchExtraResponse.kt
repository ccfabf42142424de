/*
 * Gson target nesting the sampling reply, so its flag sits at switch_config.is_sampled.
 */
package com.dalveren.apm.dem.reporter.data.response

import com.google.gson.annotations.SerializedName

class SwitchExtraResponse{
    @SerializedName("switch_config")
    var switchConfig=SamplingResponse()
}
