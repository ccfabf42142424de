/*
 * Holds a camera mode code and its raw Gson JSON configuration.
 */
package com.dalveren.multifunctionalcamera.react.protocol

import com.google.gson.JsonObject

data class MultiFunCameraRequest(
    val mode: Int,
    val config: JsonObject,
)
