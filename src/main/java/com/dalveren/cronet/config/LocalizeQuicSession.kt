package com.dalveren.cronet.config

import com.google.gson.annotations.SerializedName

/**
 * data model of local quic config
 */
data class LocalizeQuicSession(
    /**
     *  Enable local quic session or not
     */
    @SerializedName("enable")
    val enable: Boolean = false,
    /**
     *  Path of the quic session file.
     */
    @SerializedName("sessionFilePath")
    val sessionFilePath: String = "",
    @SerializedName("hostWhiteList")
    val hostWhiteList: List<String> = arrayListOf(),
)
