package com.dalveren.apm.base.api.urlconnection

import com.dalveren.android.spear.SpearService
import java.net.Proxy
import java.net.URL
import java.net.URLConnection

/**
 * APM service contract; the no-op implementation is registered in SpearServiceLoader.
 */
@SpearService
interface URLConnectionApi {
    fun openConnection(url: URL): URLConnection
    fun openConnection(url: URL, proxy: Proxy): URLConnection
}
