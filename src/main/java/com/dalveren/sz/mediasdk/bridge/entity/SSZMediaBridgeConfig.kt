/*
 * Wraps an optional global job configuration parsed from createMediaSDKJob's JSON parameters.
 */
package com.dalveren.sz.mediasdk.bridge.entity

import androidx.annotation.Keep
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig

@Keep
data class SSZMediaBridgeConfig (
    val jobConfig: SSZMediaGlobalConfig?
)
