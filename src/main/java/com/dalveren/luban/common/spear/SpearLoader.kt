/*
 * Finds a module implementation declared as a java.util.ServiceLoader service, caching the first
 * one found per interface. Once enabled is false, nothing is loaded and callers fall back to
 * SpearRegistry.
 */
package com.dalveren.luban.common.spear

import java.util.ServiceLoader
import java.util.concurrent.ConcurrentHashMap

object SpearLoader {

    @Volatile
    @JvmStatic
    var enabled: Boolean = true

    private val loaded = ConcurrentHashMap<Class<*>, Any>()

    @JvmStatic
    fun <T> load(api: Class<T>): T? {
        if (!enabled) {
            return null
        }
        loaded[api]?.let { return api.cast(it) }
        val found = ServiceLoader.load(api, api.classLoader).firstOrNull() ?: return null
        @Suppress("UNCHECKED_CAST")
        return (loaded.putIfAbsent(api, found as Any) ?: found) as T
    }
}
