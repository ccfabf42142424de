/*
 * Gson-serialized set of device, app and session fields, whose SerializedName keys give the JSON
 * names. Every field is a mutable var with a default, so an instance can be created with no
 * arguments and filled afterwards, as CommonParamsFactory does. platform defaults to "android",
 * while wifi, appId and installChannel default to false and 0 rather than null.
 */
package com.dalveren.ubt

import com.google.gson.annotations.SerializedName
import com.dalveren.shopeetracker.bimodel.TrackingCookie

class CommonParams(
    @SerializedName("cookies")
    var cookies: TrackingCookie? = null,
    @SerializedName("locale")
    var locale: String? = null,
    @SerializedName("platform")
    var platform: String? = "android",
    @SerializedName("os")
    var os: String? = null,
    @SerializedName("wifi")
    var wifi: Boolean = false,
    @SerializedName("os_version")
    var osVersion: String? = null,
    @SerializedName("brand")
    var brand: String? = null,
    @SerializedName("model")
    var model: String? = null,
    @SerializedName("app_version")
    var appVersion: String? = null,
    @SerializedName("client_ip")
    var clientIp: String? = null,
    @SerializedName("finger_print")
    var fingerPrint: String? = null,
    @SerializedName("advertising_id")
    var advertisingId: String? = null,
    @SerializedName("app_id")
    var appId: Int = 0,
    @SerializedName("sdk_version")
    var sdkVersion: String? = null,
    @SerializedName("user_agent")
    var userAgent: String? = null,
    @SerializedName("install_channel")
    var installChannel: Int = 0
)
