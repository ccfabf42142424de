package com.dalveren.app.apm.network.data

import com.dalveren.luban.api.network.okhttp.data.NetInfo

/**
 * One finished request as the network log screens show it, read from its APM record.
 */
class NetworkLog(val info: NetInfo) {

    fun title(): String = "${info.method} ${info.statusCode} ${info.requestUrl}"

    fun protocol(): String = info.networkProtocolName

    /** The resolution mode the request was sent with: 1 is HttpDns, 0 the system DNS. */
    fun dnsType(): Int = info.resolutionMode.toIntOrNull() ?: 0

    fun clientType(): Int =
        if (info.networkFramework.equals("okhttp", ignoreCase = true)) CLIENT_OKHTTP else CLIENT_CRONET

    companion object {
        const val CLIENT_CRONET = 3
        const val CLIENT_OKHTTP = 4
    }
}
