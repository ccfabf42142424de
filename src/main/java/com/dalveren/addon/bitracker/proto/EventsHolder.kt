/*
 * Gson target for a raw events string, which outside code can only read.
 */
package com.dalveren.addon.bitracker.proto

import com.google.gson.annotations.SerializedName

internal class EventsHolder {
    @SerializedName("events")
    var events: String? = null
        private set
}
