package com.dalveren.shopeetracker.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * JSON helpers of the tracker. toJson(obj, true) keeps null fields, toJson(obj, false) drops them.
 */
object GsonUtils {
    @JvmStatic
    val gson: Gson = Gson()

    private val gsonWithNulls: Gson = GsonBuilder().serializeNulls().create()

    @JvmStatic
    fun toJson(obj: Any?, serializeNulls: Boolean): String {
        return if (serializeNulls) gsonWithNulls.toJson(obj) else gson.toJson(obj)
    }

    /** Parses a JSON object; anything else (or bad JSON) gives an empty object. */
    @JvmStatic
    fun fromString(json: String?): JsonObject {
        return try {
            val element = JsonParser.parseString(json ?: "")
            if (element.isJsonObject) element.asJsonObject else JsonObject()
        } catch (e: Exception) {
            Logger.error(e)
            JsonObject()
        }
    }
}
