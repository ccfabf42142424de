package com.dalveren.app.util

/**
 * Constants the URL checks share.
 */
object Const {
    /** The country site's base URL (scheme and host, ending in "/"). */
    @JvmField
    val COUNTRY_DOMAIN_BASE: String = ServerConfig.BASE_URL
}
