/*
 * Holds the device and app details that ApplicationDataProvider copies field by field into the
 * SDK's application data.
 */
package com.dalveren.sz.library.livechat.model

import androidx.annotation.Keep

@Keep
data class ApplicationInfo(
    val country: String, val deviceId: String, val osVersion: String,
    val deviceName: String, val environment: String, val language: String,
    val appVersion: String, val brand: String, val model: String
)
