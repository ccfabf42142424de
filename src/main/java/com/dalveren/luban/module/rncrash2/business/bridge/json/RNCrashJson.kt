/*
 * The JSON a React Native crash report arrives in: data names the crashed business, msg says why
 * a report carries no data.
 */
package com.dalveren.luban.module.rncrash2.business.bridge.json

import com.google.gson.annotations.SerializedName

class RNCrashJson {

    @SerializedName("data")
    var data: String? = null

    @SerializedName("msg")
    var msg: String? = null

    override fun toString(): String = "RNCrashJson(data=$data, msg=$msg)"
}
