/*
 * Finds the cache object of a config section by the simple name of its type (the XxxCache object
 * in caches/Xxx/) and calls its load or save with the empty prefix. migrateReady tells whether
 * the sections have been saved to the cache at least once, so a later start can read them back.
 */
package com.dalveren.luban.ccms

import java.util.concurrent.ConcurrentHashMap

object CcmsConfigMigrator {

    private const val KEY_MIGRATE_READY = "ccms_migrate_ready"

    private val caches = ConcurrentHashMap<String, Any>()

    val migrateReady: Boolean
        get() = CacheHelper.decodeBoolean(KEY_MIGRATE_READY, false) == true

    private fun cacheOf(typeName: String): Any? {
        caches[typeName]?.let { return it }
        val cache = runCatching {
            Class.forName("com.dalveren.luban.ccms.caches.$typeName.${typeName}Cache")
                .getField("INSTANCE").get(null)
        }.getOrNull() ?: return null
        caches[typeName] = cache
        return cache
    }

    fun hasCache(typeName: String): Boolean = cacheOf(typeName) != null

    fun callLoadMethod(typeName: String): Any? {
        val cache = cacheOf(typeName) ?: return null
        return cache.javaClass.getMethod("load", String::class.java).invoke(cache, "")
    }

    fun callSaveMethod(typeName: String, value: Any?) {
        val cache = cacheOf(typeName) ?: return
        if (value == null) {
            return
        }
        val save = cache.javaClass.methods.first { it.name == "save" && it.parameterTypes.size == 2 }
        save.invoke(cache, value, "")
        CacheHelper.encode(KEY_MIGRATE_READY, true)
    }
}
