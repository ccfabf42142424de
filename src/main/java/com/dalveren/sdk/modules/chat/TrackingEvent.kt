package com.dalveren.sdk.modules.chat

import com.google.gson.JsonObject

/**
 * One chat tracking event: impressions are sent grouped by [action] and [module], each with its
 * own [data].
 */
class TrackingEvent(
    val action: String?,
    val module: String?,
    val data: JsonObject = JsonObject()
)
