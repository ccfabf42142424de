package com.dalveren.twisted.config.ccms.model

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dalveren.twisted.config.core.model.ConfigValue

/**
 * A String value is parsed, a number is converted by asDouble (an Int also by asLong) and any
 * other value is cast. Failures give 0, 0.0, 0L or an empty JsonObject, but asString has no
 * fallback and throws for non-String values.
 */
open class CcmsConfigValue(private val value: Any) : ConfigValue {
    override fun getRaw(): String = value.toString()

    override fun asString(): String {
        return value as String
    }

    override fun asDouble(): Double =
        try {
            when (value) {
                is String -> value.toDouble()
                is Number -> value.toDouble()
                else -> value as Double
            }
        } catch (ex: Exception) {
            0.0
        }

    /**
     * For example, "42" gives 42, while "4.2" fails to parse and gives 0.
     */
    override fun asInt(): Int =
        try {
            when (value) {
                is String -> value.toInt()
                else -> value as Int
            }
        } catch (ex: Exception) {
            0
        }

    override fun asJsonObject(): JsonObject =
        try {
            Gson().fromJson(asString(), JsonObject::class.java)
        } catch (ex: Exception) {
            JsonObject()
        }

    override fun asLong(): Long =
        try {
            when (value) {
                is String -> value.toLong()
                is Int -> value.toLong()
                else -> value as Long
            }
        } catch (ex: Exception) {
            0L
        }
}
