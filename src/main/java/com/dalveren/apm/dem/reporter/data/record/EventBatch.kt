/*
 * Wraps the value given to setEvents under an "events" key. Its toJson, unlike BaseRecord's, lets
 * serialization exceptions propagate.
 */
package com.dalveren.apm.dem.reporter.data.record

import com.google.gson.annotations.SerializedName
import com.dalveren.apm.base.gson.toJson2

class EventBatch {

    @SerializedName("events")
    private var events: Any? = null

    fun toJson(): String {
        return toJson2()
    }

    fun setEvents(events: Any?) {
        this.events = events
    }
}
