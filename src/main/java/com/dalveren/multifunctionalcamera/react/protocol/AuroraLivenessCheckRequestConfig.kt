/*
 * Holds an optional raw JSON object for the Aurora liveness check, null when absent.
 */
package com.dalveren.multifunctionalcamera.react.protocol

import com.google.gson.JsonObject

data class AuroraLivenessCheckRequestConfig(
    val auroraConfig: JsonObject? = null
)
