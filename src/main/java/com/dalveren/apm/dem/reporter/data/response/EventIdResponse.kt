/*
 * Gson target for an event id, left empty when the key is missing.
 */
package com.dalveren.apm.dem.reporter.data.response

import com.google.gson.annotations.SerializedName

class EventIdResponse {
    @SerializedName("event_id")
    var eventId: String = ""
}
