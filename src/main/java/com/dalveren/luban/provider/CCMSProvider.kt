/*
 * Host access to remote CCMS config, read by module name and key as strings, ints, booleans, JSON
 * or a reflected Type, plus listeners for module updates. The default getters return null, 0,
 * false or an empty map and ignore the default passed in, so callers get those values rather than
 * their own defaults unless the host overrides them.
 */
package com.dalveren.luban.provider

import androidx.annotation.Keep

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.lang.reflect.Type

/**
 * CCMS 提供者
 */
@Keep
interface CCMSProvider {
    /**
     * Called with the module that changed and the keys updated in it.
     */
    @Keep
    interface ICcmsUpdateListener {
        @Keep
        fun onModuleUpdate(
            moduleName: String,
            updateKeys: List<String>,
        )
    }

    @Keep
    fun getCCMSModuleName(): String? = null

    /**
     * The default returns null, not defaultValue.
     */
    @Keep
    fun <T> getCustomizeConfig(moduleName: String?, key: String, defaultValue: T): T? = null

    /**
     * type is a reflective Type, letting the host parse a value into a generic type.
     */
    @Keep
    fun getTypeConfig(
        moduleName: String?,
        key: String,
        type: Type,
        defaultValue: Any?,
    ): Any? = null

    @Keep
    fun getStringConfig(
        moduleName: String?,
        key: String,
        defaultValue: String?,
    ): String? = null

    @Keep
    fun getToggleModuleName(): String? = null

    @Keep
    fun addUpdateListener(
        moduleName: String,
        listener: ICcmsUpdateListener,
    ) {}

    /**
     * Returns 0, not defaultValue, unless overridden.
     */
    @Keep
    fun getIntConfig(
        moduleName: String?,
        key: String,
        defaultValue: Int,
    ): Int = 0

    /**
     * The default is given as a String here, unlike the JsonObject overload below.
     */
    @Keep
    fun getJsonArrayConfig(
        moduleName: String?,
        key: String,
        defaultValue: String?
    ): com.google.gson.JsonArray? = null

    @Keep
    fun getJsonConfig(
        moduleName: String?,
        key: String,
        defaultValue: String?
    ): com.google.gson.JsonObject? = null

    @Keep
    fun getJsonConfig(
        moduleName: String?,
        key: String,
        defaultValue: com.google.gson.JsonObject?
    ): com.google.gson.JsonObject? = null

    /**
     * Returns false, not defaultValue, unless overridden.
     */
    @Keep
    fun getBooleanConfig(
        moduleName: String?,
        key: String,
        defaultValue: Boolean,
    ): Boolean = false

    /**
     * All key to value pairs of one module, empty by default.
     */
    @Keep
    fun getModuleConfigs(moduleName: String): Map<String, String> = emptyMap()

    /**
     * Pair with addUpdateListener, passing the same module name and listener.
     */
    @Keep
    fun removeUpdateListener(
        moduleName: String,
        listener: ICcmsUpdateListener,
    ) {}
}
