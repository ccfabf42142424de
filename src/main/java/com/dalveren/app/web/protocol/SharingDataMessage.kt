/*
 * Groups a sharing app ID, its source and a raw Gson JSON payload, all nullable.
 */
package com.dalveren.app.web.protocol

import com.google.gson.JsonElement

private const val TAG = "SharingDataMessage"

data class SharingDataMessage(
    val sharingAppID: String?,
    val from: String?,
    val sharingData: JsonElement?
)
