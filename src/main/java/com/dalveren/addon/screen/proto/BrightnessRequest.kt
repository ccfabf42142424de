/*
 * Gson request carrying brightness, which setBrightness requires within 0.0..1.0.
 */
package com.dalveren.addon.screen.proto

import com.google.gson.annotations.SerializedName

data class BrightnessRequest(
    @SerializedName("brightness")
    val brightness: Float = 0f
)
