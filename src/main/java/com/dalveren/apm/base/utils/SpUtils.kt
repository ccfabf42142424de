/*
 * The key-value store the APM SDK keeps its config, token and counters in. By default it is a
 * SharedPreferences file of the app; the builder may hand in another PrefsStore.
 */
package com.dalveren.apm.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.dalveren.apm.base.ApmGlobal
import com.dalveren.apm.base.api.sp.PrefsStore

object SpUtils {

    @Volatile
    private var store: PrefsStore? = null

    private val rateStore: PrefsStore by lazy { SharedPrefsStore(ApmGlobal.context, "apm_sample_rate") }

    @get:JvmName("spValue")
    val sp: PrefsStore
        get() = sp()

    @JvmStatic
    fun sp(): PrefsStore {
        return store ?: synchronized(this) {
            store ?: SharedPrefsStore(ApmGlobal.context, "apm_sp").also { store = it }
        }
    }

    @JvmStatic
    fun setPrefsStore(prefsStore: PrefsStore) {
        store = prefsStore
    }

    /** The store of the per-module daily report counts. */
    @JvmStatic
    fun sampleRate(): PrefsStore = rateStore

    private class SharedPrefsStore(context: Context, name: String) : PrefsStore {
        private val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        private var editor: SharedPreferences.Editor? = null

        @Synchronized
        private fun edit(): SharedPreferences.Editor = editor ?: prefs.edit().also { editor = it }

        override fun getBoolean(key: String, defValue: Boolean) = prefs.getBoolean(key, defValue)

        override fun getLong(key: String, defValue: Long) = prefs.getLong(key, defValue)

        override fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)

        override fun putBoolean(key: String, value: Boolean): PrefsStore = apply { edit().putBoolean(key, value) }

        override fun putLong(key: String, value: Long): PrefsStore = apply { edit().putLong(key, value) }

        override fun putString(key: String, value: String): PrefsStore = apply { edit().putString(key, value) }

        @Synchronized
        override fun commit(): Boolean {
            val e = editor ?: return true
            editor = null
            return e.commit()
        }

        @Synchronized
        override fun apply() {
            editor?.apply()
            editor = null
        }
    }
}
