/*
 * Copies the flat values of a JSON object into a Bundle, returning null if reading any value
 * throws.
 */
package com.dalveren.app.util

import android.os.Bundle
import com.google.gson.JsonObject
import com.dalveren.log.LogUtil

object BundleUtils {

    fun toBundle(jsonObject: JsonObject): Bundle? {
        return try {
            val bundle = Bundle()
            for ((key, value) in jsonObject.entrySet()) {
                when (value.typeOf()) {
                    Type.Boolean -> bundle.putBoolean(key, value.asBoolean)
                    // Every number becomes a double, so 3 is stored as 3.0; other kinds are
                    // skipped and a JSON null becomes a null string.
                    Type.Number -> bundle.putDouble(key, value.asDouble)
                    Type.String -> bundle.putString(key, value.asString)
                    Type.Null -> bundle.putString(key, null)
                    else -> {
                    }
                }
            }
            bundle
        } catch (e: Exception) {
            LogUtil.logException("BundleUtils", e)
            null
        }
    }

    enum class Type {
        Boolean, Number, String, Null, Unsupported
    }
}
