/*
 * Serializes UserConfig to JSON and back through Gson's streaming reader and writer. The keys
 * handled: encryption_mode, sdk_enable, enable_tasks, task_config, dem_mode, dem_limited, version,
 * force_sampled and data_config. isVip and security are
 * transient, so they are neither written nor read. Each key keeps a value only when it has the
 * expected JSON type. Missing or rejected values fall back to those of a freshly built UserConfig.
 */
package com.dalveren.apm.base.api.config

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.dalveren.apm.base.api.config.module.base.BaseModuleConfig

class UserConfigTypeAdapter(private val gson: Gson) : TypeAdapter<UserConfig>() {
    /**
     * The map adapter is fetched lazily from the supplied Gson. It controls how the
     * BaseModuleConfig entries inside task_config are encoded and decoded.
     */
    private val hashMapAdapter by lazy {
        gson.getAdapter(object : TypeToken<HashMap<String, BaseModuleConfig>>() {})
    }

    /**
     * Only the four JSON-visible fields are emitted, and a null UserConfig becomes a JSON null.
     */
    override fun write(writer: JsonWriter, t: UserConfig?) {
        if (t == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("encryption_mode")
        writer.value(t.encryptionMode)
        writer.name("sdk_enable")
        writer.value(t.sdkEnable)
        writer.name("enable_tasks")
        writer.value(t.enableTasks)
        writer.name("task_config")
        hashMapAdapter.write(writer, t.taskConfig)
        writer.name("dem_mode").value(t.demMode)
        writer.name("dem_limited").value(t.demLimited)
        writer.name("version").value(t.version)
        writer.name("force_sampled").value(t.forceSampled)
        writer.name("data_config")
        gson.getAdapter(UserConfig.DataConfig::class.java).write(writer, t.dataConfig)
        writer.endObject()
    }

    /**
     * The reader must sit on an object or a null. A null yields a null UserConfig, and anything
     * else fails in beginObject.
     */
    override fun read(reader: JsonReader): UserConfig? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // A null here means the key was absent, null or mistyped, and the default is then used.
        var encryptionMode: Int? = null
        var demMode = 0
        var demLimited = false
        var version = 0L
        var forceSampled = false
        var dataConfig: UserConfig.DataConfig? = null
        var sdkEnable: Boolean? = null
        var enableTasks: Long? = null
        var taskConfig: HashMap<String, BaseModuleConfig>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "dem_mode" -> if (reader.peek() == JsonToken.NUMBER) demMode = reader.nextInt() else reader.skipValue()
                "dem_limited" -> if (reader.peek() == JsonToken.BOOLEAN) demLimited = reader.nextBoolean() else reader.skipValue()
                "version" -> if (reader.peek() == JsonToken.NUMBER) version = reader.nextLong() else reader.skipValue()
                "force_sampled" -> if (reader.peek() == JsonToken.BOOLEAN) forceSampled = reader.nextBoolean() else reader.skipValue()
                "data_config" -> if (reader.peek() == JsonToken.BEGIN_OBJECT) dataConfig = gson.getAdapter(UserConfig.DataConfig::class.java).read(reader) else reader.skipValue()
                "encryption_mode" -> {
                    when (reader.peek()) {
                        JsonToken.NUMBER -> {
                            // nextInt throws NumberFormatException when the number does not fit an
                            // Int, for example 3000000000, which ends the whole read.
                            encryptionMode = reader.nextInt()
                        }
                        JsonToken.NULL -> {
                            reader.nextNull()
                        }
                        else -> {
                            reader.skipValue()
                        }
                    }
                }
                "sdk_enable" -> {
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
                "enable_tasks" -> {
                    when (reader.peek()) {
                        JsonToken.NUMBER -> {
                            // A number that is not a whole long, such as 2.5, makes nextLong throw
                            // NumberFormatException.
                            enableTasks = reader.nextLong()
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
                            // The unchecked cast only narrows the adapter's declared generic type
                            // to the variable's type.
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
                    // Any other key, including a JSON null, is consumed and dropped so reading can
                    // continue with the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The result is a new instance, so isVip is always false and security holds a newly
        // generated ConfigBundle.
        val default = UserConfig()
        return UserConfig(
            sdkEnable = sdkEnable ?: default.sdkEnable,
            enableTasks = enableTasks ?: default.enableTasks,
            taskConfig = taskConfig ?: default.taskConfig
        ).also {
            // encryptionMode is a body property rather than a constructor parameter, so it can
            // only be set after construction. Example: {"enable_tasks":5} yields encryptionMode 0
            // and sdkEnable false.
            it.encryptionMode = encryptionMode ?: default.encryptionMode
            it.demMode = demMode
            it.demLimited = demLimited
            it.version = version
            it.forceSampled = forceSampled
            it.dataConfig = dataConfig ?: default.dataConfig
        }
    }
}
