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
            is String -> mmkv?.encodeString(key, value)
            is Float -> mmkv?.encodeFloat(key, value)
            is Boolean -> mmkv?.encodeBool(key, value)
            is Int -> mmkv?.encodeInt(key, value)
            is Long -> mmkv?.encodeLong(key, value)
            is Double -> mmkv?.encodeDouble(key, value)
            is ByteArray -> mmkv?.encodeBytes(key, value)
            else -> null
        }
    }

    /**
     * Yields defValue when the key is absent, but null when the store could not be opened.
     */
    fun decodeBoolean(key: String, defValue: Boolean = false): Boolean? {
        return mmkv?.decodeBool(key, defValue)
    }

    fun decodeByteArray(key: String): ByteArray? {
        return mmkv?.decodeBytes(key)
    }

    fun decodeDouble(key: String, defValue: Double = 0.0): Double? {
        return mmkv?.decodeDouble(key, defValue)
    }

    fun decodeFloat(key: String, defValue: Float = 0f): Float? {
        return mmkv?.decodeFloat(key, defValue)
    }

    fun decodeInt(key: String, defValue: Int = 0): Int? {
        return mmkv?.decodeInt(key, defValue)
    }

    fun decodeLong(key: String, defValue: Long = 0L): Long? {
        return mmkv?.decodeLong(key, defValue)
    }

    fun <T: Parcelable> decodeParcelable(key: String, tClass: Class<T>) {
        mmkv?.decodeParcelable(key, tClass)
    }

    fun decodeString(key: String, default: String = ""): String? {
        return mmkv?.decodeString(key, default)
    }

    fun decodeStringSet(key: String, default: Set<String> = setOf()): Set<String> {
        return mmkv?.decodeStringSet(key, default) as Set<String>
    }

    fun clearAll() {
        mmkv?.clearAll()
    }

    fun encodeParcelable(key: String?, obj: Parcelable) {
        mmkv?.encodeParcelable(key, obj)
    }

    fun encodeSet(key: String?, sets: Set<String>) {
        mmkv?.encodeSet(key, sets)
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
