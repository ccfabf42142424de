package com.dalveren.core.net.httpdns

import com.dalveren.httpdns.HttpDNS

/**
 * App-side view of the HttpDns resolver held by HttpDNS: whether it is enabled, and fetching its
 * server config.
 */
object HttpDnsManager {

    val isHttpDnsEnable: Boolean
        get() = HttpDNS.getInstance().configuration.isEnabled

    fun fetchAllConfig(forceUpdate: Boolean) {
        HttpDNS.getInstance().updateServerConfig(forceUpdate)
    }
}
