/*
 * Gson request for auto-lock; a missing isEnabled field leaves false.
 */
package com.dalveren.addon.screen.proto

import com.google.gson.annotations.SerializedName

data class AutoLockRequest(
    @SerializedName("isEnabled")
    val isEnabled: Boolean = false
)
