/*
 * Gson model with one events string, null when absent.
 */
package com.dalveren.sz.livechat.addon.trackbievent.proto

import com.google.gson.annotations.SerializedName

class TrackBiEvent {
    @SerializedName("events")
    val events: String? = null
}
