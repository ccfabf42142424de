/*
 * Builds a Gson JsonObject from string pairs in order; a repeated key keeps its last value, since
 * addProperty replaces the earlier one.
 */
package com.dalveren.app.util

import com.google.gson.JsonObject

object JsonObjects {
    @JvmStatic
    fun pairsToJsonObject(vararg pair: Pair<String, String>): JsonObject {
        val jsonObject = JsonObject()
        pair.forEach {
            jsonObject.addProperty(it.first, it.second)
        }
        return jsonObject
    }
}
