/*
 * Gson target for the SDK spec reply: the configs array, an optional spec, its checksum, a public
 * key with version, and two NTP timestamps.
 */
package com.dalveren.apm.dem.reporter.data.response

import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.api.config.SpecConfig

class SdkSpecResponse {
    @SerializedName("configs")
    var configs = arrayOf<ConfigResponse>()

    @SerializedName("sdk_spec")
    var sdkSpec: SpecConfig? = null

    @SerializedName("sdk_spec_checksum")
    var sdkSpecChecksum = ""

    @SerializedName("public_key")
    var publicKey = ""

    @SerializedName("key_version")
    var keyVersion = ""

    /**
     * Both timestamps default to 0 when the keys are absent.
     */
    @SerializedName("ntp_t2")
    var ntpT2 = 0L

    @SerializedName("ntp_t3")
    var ntpT3 = 0L
}
