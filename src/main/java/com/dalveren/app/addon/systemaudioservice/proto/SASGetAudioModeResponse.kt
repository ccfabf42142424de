/*
 * Payload carrying the integer audio mode returned to React Native.
 */
package com.dalveren.app.addon.systemaudioservice.proto

import androidx.annotation.Keep
import com.dalveren.addon.common.Payload

@Keep
data class SASGetAudioModeResponse constructor(
    val audioMode: Int,
) : Payload()
