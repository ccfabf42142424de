package com.dalveren.apm.base.api.configmonitor

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Writes {"update_time": n}. Reading takes update_time when it is a number and skips every other
 * field, so an unknown or malformed field leaves the default.
 */
class ConfigMonitorExtraInfoTypeAdapter(@Suppress("UNUSED_PARAMETER") gson: Gson) : TypeAdapter<ConfigMonitorExtraInfo>() {

    override fun write(out: JsonWriter, value: ConfigMonitorExtraInfo?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.beginObject()
        out.name("update_time").value(value.updateTime)
        out.endObject()
    }

    override fun read(reader: JsonReader): ConfigMonitorExtraInfo? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val info = ConfigMonitorExtraInfo()
        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.nextName() == "update_time" && reader.peek() == JsonToken.NUMBER) {
                info.updateTime = reader.nextLong()
            } else {
                reader.skipValue()
            }
        }
        reader.endObject()
        return info
    }
}
