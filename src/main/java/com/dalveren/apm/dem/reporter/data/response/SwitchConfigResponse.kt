/*
 * Gson target whose UserConfig sits one level down, so the value is reached through
 * switch_config.switch_config.
 */
package com.dalveren.apm.dem.reporter.data.response

import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.api.config.UserConfig

class SwitchConfigResponse {
    @SerializedName("switch_config")
    var switchConfig: UserConfig? = null
}
