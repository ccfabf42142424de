/*
 * Converts SpecConfig to and from JSON by hand with Gson's streaming API, using the same
 * snake_case keys as SpecConfig's SerializedName annotations. Writing emits all five fields in a
 * fixed order and hands the task map to a Gson map adapter. Reading accepts keys in any order and
 * ignores unknown keys and wrongly typed values. Anything absent is filled from a default
 * SpecConfig.
 */
package com.dalveren.apm.base.api.config

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.dalveren.apm.base.api.config.module.base.BaseModuleConfig

class SpecConfigTypeAdapter(private val gson: Gson) : TypeAdapter<SpecConfig>() {
    /**
     * Resolved on first use, so the map adapter is only looked up when task_config is actually
     * written or read. How each BaseModuleConfig value is converted depends on the Gson instance
     * passed in.
     */
    private val hashMapAdapter by lazy {
        gson.getAdapter(object : TypeToken<HashMap<String, BaseModuleConfig>>() {})
    }

    /**
     * A null SpecConfig is written as a JSON null, not as an empty object.
     */
    override fun write(writer: JsonWriter, t: SpecConfig?) {
        if (t == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("sdk_enable")
        writer.value(t.sdkEnable)
        writer.name("disable_tasks")
        writer.value(t.disableTasks)
        writer.name("config_keep_time")
        writer.value(t.configKeepTime)
        writer.name("task_config")
        hashMapAdapter.write(writer, t.taskConfig)
        writer.name("force_sampled").value(t.forceSampled)
        writer.endObject()
    }

    /**
     * Returns null for a JSON null and otherwise a SpecConfig. Any other token at the start makes
     * beginObject throw.
     */
    override fun read(reader: JsonReader): SpecConfig? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // These stay null until a key arrives with a usable value, so a JSON null or a mistyped
        // value leaves the default in force.
        var sdkEnable: Boolean? = null
        var disableTasks: Long? = null
        var configKeepTime: Long? = null
        var taskConfig: HashMap<String, BaseModuleConfig>? = null
        var forceSampled = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "sdk_enable" -> {
                    // A string such as "true" is skipped rather than coerced, so sdkEnable keeps
                    // its default instead of the whole read failing.
                    when (reader.peek()) {
                        JsonToken.BOOLEAN -> {
                            sdkEnable = reader.nextBoolean()
                        }
                        JsonToken.NULL -> {
                            reader.nextNull()
                        }
                        else -> {
                            reader.skipValue()
                        }
                    }
                }
                "force_sampled" -> if (reader.peek() == JsonToken.BOOLEAN) forceSampled = reader.nextBoolean() else reader.skipValue()
                "disable_tasks" -> {
                    when (reader.peek()) {
                        JsonToken.NUMBER -> {
                            // nextLong throws NumberFormatException for a number such as 1.5 that
                            // is not a whole long, so that input aborts the read.
                            disableTasks = reader.nextLong()
                        }
                        JsonToken.NULL -> {
                            reader.nextNull()
                        }
                        else -> {
                            reader.skipValue()
                        }
                    }
                }
                "config_keep_time" -> {
                    when (reader.peek()) {
                        JsonToken.NUMBER -> {
                            configKeepTime = reader.nextLong()
                        }
                        JsonToken.NULL -> {
                            reader.nextNull()
                        }
                        else -> {
                            reader.skipValue()
                        }
                    }
                }
                "task_config" -> {
                    when (reader.peek()) {
                        JsonToken.BEGIN_OBJECT -> {
                            // The adapter's element type is only known through the TypeToken, so
                            // the cast is unchecked.
                            @Suppress("UNCHECKED_CAST")
                            taskConfig = hashMapAdapter.read(reader) as HashMap<String, BaseModuleConfig>
                        }
                        JsonToken.NULL -> {
                            reader.nextNull()
                        }
                        else -> {
                            reader.skipValue()
                        }
                    }
                }
                else -> {
                    // Unknown keys are skipped together with any nested arrays or objects they
                    // hold.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: reading {"sdk_enable":true,"disable_tasks":null} gives sdkEnable true,
        // disableTasks 0, configKeepTime 0 and an empty taskConfig. For a repeated key the last
        // usable value wins, and a later null does not erase it.
        val default = SpecConfig()
        return SpecConfig(
            sdkEnable = sdkEnable ?: default.sdkEnable,
            disableTasks = disableTasks ?: default.disableTasks,
            configKeepTime = configKeepTime ?: default.configKeepTime,
            taskConfig = taskConfig ?: default.taskConfig,
            forceSampled = forceSampled,
        )
    }
}
