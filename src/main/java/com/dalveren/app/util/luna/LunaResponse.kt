/*
 * A Gson model with one optional string, serialized under the name "value".
 */
package com.dalveren.app.util.luna

import com.google.gson.annotations.SerializedName
import com.dalveren.navigator.JsonModel

data class LunaResponse(
    @SerializedName("value") private val value: String? = null
) : JsonModel()
