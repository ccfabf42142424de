/*
 * Wraps one MMKV store, apm_ccms_cache, with typed encode and decode helpers for cached config
 * values. The store opens lazily on first use. If opening throws, every call does nothing and the
 * decoders return null.
 */
package com.dalveren.luban.ccms

import android.os.Parcelable
import com.tencent.mmkv.MMKV

object CacheHelper {
    /**
     * An open that throws is cached as null, so later calls do not retry it.
     */
    private val mmkv:MMKV? by lazy { try { MMKV.mmkvWithID("apm_ccms_cache") } catch (e:Throwable){null} }

    fun encode(key: String, value: Any) {
        // Dispatches on the runtime type; values of any other type, such as Parcelable or Set, are
        // silently dropped.
        when (value){
            is String -> mmkv?.encode(key, value)
            is Float -> mmkv?.encode(key, value)
            is Boolean -> mmkv?.encode(key, value)
            is Int -> mmkv?.encode(key, value)
            is Long -> mmkv?.encode(key, value)
            is Double -> mmkv?.encode(key, value)
            is ByteArray -> mmkv?.encode(key, value)
            else -> null
        }
    }

    /**
     * Yields default when the key is absent, but null when the store could not be opened.
     */
    fun decodeBoolean(key: String, default: Boolean = false): Boolean? {
        return mmkv?.decodeBool(key, default)
    }

    fun decodeByteArray(key: String): ByteArray? {
        return mmkv?.decodeBytes(key)
    }

    fun decodeDouble(key: String, default: Double = 0.0): Double? {
        return mmkv?.decodeDouble(key, default)
    }

    fun decodeFloat(key: String, default: Float = 0f): Float? {
        return mmkv?.decodeFloat(key, default)
    }

    fun decodeInt(key: String, default: Int = 0): Int? {
        return mmkv?.decodeInt(key, default)
    }

    fun decodeLong(key: String, default: Long = 0L): Long? {
        return mmkv?.decodeLong(key, default)
    }

    fun <T: Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        return mmkv?.decodeParcelable(key, tClass)
    }

    fun decodeString(key: String, default: String = ""): String? {
        return mmkv?.decodeString(key, default)
    }

    fun decodeStringSet(key: String, default: Set<String> = setOf()): Set<String>? {
        return mmkv?.decodeStringSet(key, default)
    }

    fun clearAll() {
        mmkv?.clearAll()
    }

    fun encodeParcelable(key: String?, obj: Parcelable) {
        mmkv?.encode(key, obj)
    }

    fun encodeSet(key: String?, sets: Set<String>) {
        mmkv?.encode(key, sets)
    }

    /**
     * A throwaway read that forces the lazy store to open before its first real use.
     */
    fun preloadMmkvInstance() {
        mmkv?.decodeBool("test", false)
    }

    fun removeKey(key: String) {
        mmkv?.removeValueForKey(key)
    }
}
