package com.dalveren.util.extension

import com.google.gson.JsonObject

/** The member [key] as an Int, or [fallback] when it is missing, null or not a number. */
fun JsonObject.optInt(key: String, fallback: Int = 0): Int =
    try {
        val element = get(key)
        if (element == null || element.isJsonNull) fallback else element.asInt
    } catch (e: Exception) {
        fallback
    }

/** The member [key] as a Long, or [fallback] when it is missing, null or not a number. */
fun JsonObject.optLong(key: String, fallback: Long = 0L): Long =
    try {
        val element = get(key)
        if (element == null || element.isJsonNull) fallback else element.asLong
    } catch (e: Exception) {
        fallback
    }
