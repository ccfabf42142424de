package com.dalveren.apm.base.api.config.module.base

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes a BaseModuleConfig field by field, with a Gson of its own (without
 * KsonTypeAdapterFactory, which would hand it back here). A JSON null gives null; an entry that is
 * not an object is skipped and gives null as well.
 */
class BaseModuleConfigTypeAdapter(@Suppress("UNUSED_PARAMETER") gson: Gson) : TypeAdapter<BaseModuleConfig>() {

    private val delegate: TypeAdapter<BaseModuleConfig> = Gson().getAdapter(BaseModuleConfig::class.java)

    override fun write(out: JsonWriter, value: BaseModuleConfig?) {
        delegate.write(out, value)
    }

    override fun read(reader: JsonReader): BaseModuleConfig? {
        return when (reader.peek()) {
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            JsonToken.BEGIN_OBJECT -> delegate.read(reader)?.also { it.normalize() }
            else -> {
                reader.skipValue()
                null
            }
        }
    }
}
