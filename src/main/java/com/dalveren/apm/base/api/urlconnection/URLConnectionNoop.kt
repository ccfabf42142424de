package com.dalveren.apm.base.api.urlconnection

import com.dalveren.android.spear.SpearNoop
import java.net.Proxy
import java.net.URL
import java.net.URLConnection

/**
 * Opens the connection as URL itself does, with no monitoring.
 */
@SpearNoop
class URLConnectionNoop : URLConnectionApi {
    override fun openConnection(url: URL): URLConnection = url.openConnection()

    override fun openConnection(url: URL, proxy: Proxy): URLConnection = url.openConnection(proxy)
}
