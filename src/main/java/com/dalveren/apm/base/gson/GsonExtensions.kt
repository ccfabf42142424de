/*
 * Adds Gson extensions that map JSON text, bytes or objects to a JsonObject. The Safely variants
 * return null on null input, or log and return null on any thrown error. toJsonObject parses
 * strings and byte arrays directly. Any other object is serialized with toJson and the resulting
 * string is reparsed.
 */
package com.dalveren.apm.base.gson

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.dalveren.apm.base.log.ApmLog
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.lang.reflect.Type

fun <T> Gson.fromJsonSafely(
    json: String?,
    typeToken: Type
): T? {
    return try {
        json?.let {
            fromJson<T>(it, typeToken)
        }
    } catch (e: Throwable) {
        ApmLog.logWithThrowable(TAG, "[safelyMap] error:", e)
        null
    }
}

fun Gson.toJsonObjectSafely(any: Any?): JsonObject? {
    return try {
        any?.let { toJsonObject(it) }
    } catch (e: Throwable) {
        ApmLog.logWithThrowable(TAG, "[safelyMap] error:", e)
        null
    }
}

fun Gson.toJsonObject(any: Any): JsonObject {
    if (any is String) return parseJsonObject(any)
    else if (any is ByteArray) return parseJsonObjectFromBytes(any)

    val json: String = toJson(any)
    return parseJsonObject(json)
}

fun Gson.parseJsonObject(json: String): JsonObject {
    // asJsonObject throws when the top-level value is not an object, for example "[1]".
    return JsonParser.parseString(json).asJsonObject
}

fun Gson.parseJsonObjectFromBytes(json: ByteArray): JsonObject {
    // InputStreamReader is given no charset, so the bytes are decoded with the platform default
    // charset.
    return JsonParser.parseReader(InputStreamReader(ByteArrayInputStream(json))).asJsonObject
}

private const val TAG = "GsonExtension"
