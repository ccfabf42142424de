/*
 * Turns grayscale config JSON into a RuleSet: parseConfig checks the type and reads the required
 * default_value, then builds one GrayscaleRule per object in rule_list. Each rule takes its value
 * from its "value" field, and every other field becomes a strategy that createStrategy picks by
 * key. A field that fails to become a strategy is logged and dropped. A missing default_value or
 * an unsupported type throws.
 */
package com.dalveren.twisted.grayscale

import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.dalveren.twisted.grayscale.module.RuleSet
import com.dalveren.twisted.grayscale.module.GrayscaleRule
import com.dalveren.twisted.grayscale.strategy.AppVersionStrategy
import com.dalveren.twisted.grayscale.strategy.DeviceIdSuffixRangeStrategy
import com.dalveren.twisted.grayscale.strategy.DeviceRegexStrategy
import com.dalveren.twisted.grayscale.strategy.GrayscaleStrategy
import com.dalveren.twisted.grayscale.strategy.OsRegexStrategy
import com.dalveren.twisted.grayscale.strategy.OsVersionStrategy
import com.dalveren.twisted.grayscale.strategy.RegexKeyStrategy
import kotlin.jvm.Throws

/**
 * Reads the field [key] of [json] as the given type (int, boolean or String); any other type
 * yields the raw JSON text of the field.
 */
@VisibleForTesting
fun <T> parseValue(json: JsonObject, key: String, type: Class<T>): T {
    // Callers check has() first, because an absent field would make every branch below throw.
    val value = json[key]

    @Suppress("UNCHECKED_CAST")
    return when (type) {
        Int::class.java -> {
            // If asInt fails, the string form is parsed with toInt, which throws
            // NumberFormatException on non-numeric text.
            try {
                value.asInt
            } catch (e: Exception) {
                value.asString.toInt()
            }
        }
        Boolean::class.java -> value.asBoolean
        String::class.java -> value.asString
        else -> value.toString()
    } as T
}

/**
 * These are the only types parseConfig accepts, so Long and Double callers parse String values
 * instead.
 */
fun isSupportedType(c: Class<*>) = c == Int::class.java || c == String::class.java || c == Boolean::class.java

@VisibleForTesting
fun <T> parseRule(json: JsonObject, cls: Class<T>, logger: GrayscaleLogger?): GrayscaleRule<T>? {
    // A rule without "value" returns null, and parseConfig skips it.
    if (!json.has("value")) {
        return null
    }
    val value = parseValue(json, "value", cls)
    val strategies = parseStrategies(json, logger)
    return GrayscaleRule(value, strategies)
}

@VisibleForTesting
fun parseStrategies(json: JsonObject, logger: GrayscaleLogger?): List<GrayscaleStrategy> {
    val rules = mutableListOf<GrayscaleStrategy>()
    try {
        // Every key other than "value" yields one strategy, in the object's key order.
        for (key in json.keySet()) {
            if ("value" == key) {
                continue
            }
            try {
                val rule = createStrategy(json, key, logger)
                rules.add(rule)
            } catch (e: Exception) {
                logger?.error("ParseUtil", e)
                continue
            }
        }
    } catch (e: Exception) {
        // Any failure outside a single field is logged, and the strategies built so far are
        // returned.
        logger?.error("ParseUtil", e)
    }
    logger?.d("ParseUtil", "rule list is $rules")
    return rules
}

/**
 * Range and version keys get the field's raw JSON text, while the other keys need a primitive
 * string. Any unknown key becomes a RegexKeyStrategy carrying its own name.
 */
@VisibleForTesting
fun createStrategy(
    json: JsonObject,
    key: String,
    logger: GrayscaleLogger?
): GrayscaleStrategy = when (key) {
    "uid" -> OsRegexStrategy(json[key].asString)
    "device_id" -> DeviceRegexStrategy(json[key].asString)
    "device_id_suffix_range" -> DeviceIdSuffixRangeStrategy(json[key].toString(), logger)
    "os_version" -> OsVersionStrategy(json[key].toString(), logger)
    "app_version" -> AppVersionStrategy(json[key].toString(), logger)
    else -> RegexKeyStrategy(json[key].asString, key)
}

/**
 * Parses a grayscale config with a required "default_value" and an optional "rule_list".
 *
 * @throws IllegalStateException if the type is not supported or the default value is missing
 */
@Throws(IllegalStateException::class, JsonSyntaxException::class)
fun <T> parseConfig(
    json: String,
    type: Class<T>,
    logger: GrayscaleLogger? = null
): RuleSet<T> {
    // The type is checked before parsing, so an unsupported class fails even on valid JSON.
    if (!isSupportedType(type)) {
        throw IllegalStateException("$type is not support type")
    }
    val jsonObject = Gson().fromJson(json, JsonObject::class.java)
    if (!jsonObject.has("default_value")) {
        throw IllegalStateException("$jsonObject have no key {default_value}")
    }
    val defaultValue = parseValue(jsonObject, "default_value", type)
    // Without rule_list only the default is kept, e.g. {"default_value":3} as Int gives
    // RuleSet(3).
    if (!jsonObject.has("rule_list")) {
        return RuleSet(defaultValue)
    }
    val rules = mutableListOf<GrayscaleRule<T>>()
    // A non-array rule_list makes asJsonArray throw. Entries that are not objects are skipped, and
    // rule order is kept.
    for (element in jsonObject["rule_list"].asJsonArray) {
        if (element is JsonObject) {
            val rule = parseRule(element, type, logger)
            if (rule != null) {
                rules.add(rule)
            }
        }
    }
    return RuleSet(defaultValue, rules)
}
