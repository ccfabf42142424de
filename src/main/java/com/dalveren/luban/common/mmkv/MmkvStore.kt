/*
 * The SDK's own MMKV store, apm_luban_store, for small flags kept across restarts (the IO monitor
 * marks files here by path). The store opens lazily on first use; if opening throws, puts do
 * nothing and reads return null.
 */
package com.dalveren.luban.common.mmkv

import com.tencent.mmkv.MMKV

object MmkvStore {

    private val mmkv: MMKV? by lazy { try { MMKV.mmkvWithID("apm_luban_store") } catch (e: Throwable) { null } }

    fun putBoolean(key: String, value: Boolean) {
        mmkv?.encode(key, value)
    }

    fun getBoolean(key: String, default: Boolean): Boolean? {
        return mmkv?.decodeBool(key, default)
    }
}
