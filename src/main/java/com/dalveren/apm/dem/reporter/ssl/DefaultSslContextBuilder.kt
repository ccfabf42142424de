package com.dalveren.apm.dem.reporter.ssl

import javax.net.ssl.SSLContext

/** The SSL context DEM uploads use; the platform default until one is set. */
object DefaultSslContextBuilder {

    @Volatile
    private var sslContext: SSLContext? = null

    @JvmStatic
    fun setSslContext(context: SSLContext) {
        sslContext = context
    }

    @JvmStatic
    fun build(): SSLContext = sslContext ?: SSLContext.getDefault()
}
