package com.dalveren.apm.dem.reporter.ssl

/** Holds the factory that DEM uploads take their TLS sockets from. */
object SslConfigurator {

    @Volatile
    private var factory: DefaultSslFactory? = null

    @JvmStatic
    fun setFactory(factory: DefaultSslFactory) {
        this.factory = factory
    }

    @JvmStatic
    fun getFactory(): DefaultSslFactory? = factory
}
