/*
 * Result record of one collection; getJson serializes it with the app's shared Gson and parses the
 * text back into a JsonObject tree.
 */
package com.dalveren.app.ui.datapoint.data

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.dalveren.app.web.WebRegister

private const val TAG = "CollectDataEvent"

data class CollectDataEvent(
    val contentType: String,
    val error: Int,
    val errorMessage: String?,
    val data: Any?,
) {
    fun getJson(): JsonObject {
        return JsonParser().parse(WebRegister.GSON.toJson(this)).asJsonObject
    }
}
