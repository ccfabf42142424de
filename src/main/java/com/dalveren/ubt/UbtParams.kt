package com.dalveren.ubt

import java.util.concurrent.ConcurrentHashMap

/**
 * Attribution parameters of the current launch (gclid, utm_*, auto_url ...), filled by whatever
 * opened the app and attached to the foreground event.
 */
object UbtParams {
    val params: MutableMap<String, Any> = ConcurrentHashMap()
}
