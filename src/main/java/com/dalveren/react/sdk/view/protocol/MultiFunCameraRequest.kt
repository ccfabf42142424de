/*
 * Carries a camera mode number and its raw Gson JSON configuration.
 */
package com.dalveren.react.sdk.view.protocol

import com.google.gson.JsonObject

data class MultiFunCameraRequest(val mode: Int, val config: JsonObject)
