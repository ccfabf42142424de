/*
 * One shared Gson for the SDK. fromJson gives null for null or unparsable text instead of throwing.
 */
package com.dalveren.luban.base.gson

import com.google.gson.Gson
import com.google.gson.JsonParseException

object GsonHelper {

    @JvmStatic
    val gson: Gson = Gson()

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json == null) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: JsonParseException) {
            null
        }
    }
}
