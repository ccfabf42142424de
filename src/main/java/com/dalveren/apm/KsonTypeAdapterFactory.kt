/*
 * Supplies Gson with custom adapters for four config and monitor types, chosen by the raw class of
 * the requested type. Each call builds a new adapter bound to the given Gson. Any other type gets
 * null, which tells Gson to ask its next factory. The constructor is private, so the shared
 * INSTANCE is the only factory.
 */
package com.dalveren.apm

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.dalveren.apm.base.api.config.SpecConfig
import com.dalveren.apm.base.api.config.SpecConfigTypeAdapter
import com.dalveren.apm.base.api.config.UserConfig
import com.dalveren.apm.base.api.config.UserConfigTypeAdapter
import com.dalveren.apm.base.api.config.module.base.BaseModuleConfig
import com.dalveren.apm.base.api.config.module.base.BaseModuleConfigTypeAdapter
import com.dalveren.apm.base.api.configmonitor.ConfigMonitorExtraInfo
import com.dalveren.apm.base.api.configmonitor.ConfigMonitorExtraInfoTypeAdapter

class KsonTypeAdapterFactory private constructor() : TypeAdapterFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Branches are tried top to bottom, and isAssignableFrom also matches subclasses, so a
        // subclass of UserConfig gets UserConfigTypeAdapter.
        val adapter = when {
            UserConfig::class.java.isAssignableFrom(type.rawType) -> {
                UserConfigTypeAdapter(gson)
            }
            SpecConfig::class.java.isAssignableFrom(type.rawType) -> {
                SpecConfigTypeAdapter(gson)
            }
            BaseModuleConfig::class.java.isAssignableFrom(type.rawType) -> {
                BaseModuleConfigTypeAdapter(gson)
            }
            ConfigMonitorExtraInfo::class.java.isAssignableFrom(type.rawType) -> {
                ConfigMonitorExtraInfoTypeAdapter(gson)
            }
            else -> null
        }

        // The unchecked cast is sound because each branch only runs when T is assignable to that
        // adapter's type; the else case passes null through.
        return adapter as? TypeAdapter<T>
    }

    companion object {
        val INSTANCE = KsonTypeAdapterFactory()
    }
}
