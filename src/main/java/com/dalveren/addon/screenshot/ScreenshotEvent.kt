/*
 * Screenshot event for JSON, serializing its code under the key error.
 */
package com.dalveren.addon.screenshot

import com.google.gson.annotations.SerializedName
import com.dalveren.addon.common.JsonModel

data class ScreenshotEvent(
    @SerializedName("error")
    private val code: Int,
    @SerializedName("message")
    private val message: String
) : JsonModel()
