package com.dalveren.apm.dem.reporter.data.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this through its no-arg constructor, so a missing key keeps its default, but an
 * explicit JSON null still lands in a non-null field.
 */
class ConfigResponse{
    @SerializedName("vip_user")
    var vipUser= false

    @SerializedName("tag")
    var tag=""

    @SerializedName("switch_config")
    var switchConfig=SwitchConfigResponse()

    @SerializedName("switch_config_checksum")
    var switchConfigChecksum=ChecksumResponse()

    @SerializedName("switch_config_extra")
    var switchConfigExtra=SwitchExtraResponse()
}
