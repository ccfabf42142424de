package com.dalveren.app.network.monitor

import com.dalveren.app.apm.network.data.NetworkLog
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * The JSON form of a network log, as the debug log screen shows and copies it: every field of the
 * request's APM record.
 */
object NetworkLogFormatter {

    private val gson = Gson()

    @JvmStatic
    fun toJson(log: NetworkLog): JsonObject = gson.toJsonTree(log.info).asJsonObject
}
