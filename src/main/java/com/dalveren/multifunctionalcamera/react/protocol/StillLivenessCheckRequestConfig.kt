/*
 * Holds an optional JSON config for still liveness checks, default null.
 */
package com.dalveren.multifunctionalcamera.react.protocol

import com.google.gson.JsonObject

data class StillLivenessCheckRequestConfig(
    val slcConfig: JsonObject?=null
)
