package com.dalveren.apm.base.utils

import android.content.Context
import java.util.UUID

/**
 * A random id made once per install and kept in the app's preferences.
 */
object UuidUtils {

    private const val PREFS = "apm_uuid"
    private const val KEY = "uuid"

    @JvmStatic
    @Synchronized
    fun getUuid(context: Context): String {
        val sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return sp.getString(KEY, null) ?: UUID.randomUUID().toString().also { sp.edit().putString(KEY, it).apply() }
    }
}
