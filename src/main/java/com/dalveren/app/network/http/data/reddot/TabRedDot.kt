/*
 * Gson maps JSON keys noti_code and timestamp onto notiCode and creationTime.
 */
package com.dalveren.app.network.http.data.reddot

import com.google.gson.annotations.SerializedName

data class TabRedDot(
    @SerializedName("noti_code")
    val notiCode: Int,
    @SerializedName("timestamp")
    val creationTime: Int)
