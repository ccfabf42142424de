/*
 * Kotlin forms of the JSON helpers in GsonKt and JsonObjectKt, all on GsonProvider's instances.
 */
package com.dalveren.apm.base.gson

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

fun Any?.toJson(): String = GsonKt.toJson(this)

/** Serializes with the main Gson; throws when that fails (see BaseRecord.toJson). */
fun Any?.toJson2(): String = GsonProvider.gson.toJson(this)

fun Any?.toJsonCompat(): String = GsonKt.toJsonCompat(this)

fun Any?.toJsonObject(): JsonObject = GsonKt.toJsonObject(this)

fun JsonObject.addStringProperty(key: String, value: String): JsonObject =
    JsonObjectKt.addStringProperty(this, key, value)

inline fun <reified T> String?.fromJsonSafely(): T? =
    GsonProvider.gson.fromJsonSafely<T>(this, object : TypeToken<T>() {}.type)
