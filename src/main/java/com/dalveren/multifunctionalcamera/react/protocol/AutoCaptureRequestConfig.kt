/*
 * Holds the optional auto-capture settings as a raw Gson JsonObject, which is null when absent.
 */
package com.dalveren.multifunctionalcamera.react.protocol

import com.google.gson.JsonObject

data class AutoCaptureRequestConfig(
    val icAutoCaptureConfig: JsonObject? = null
)
