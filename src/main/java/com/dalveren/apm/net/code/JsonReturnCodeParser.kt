package com.dalveren.apm.net.code

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Reads the business return code of a JSON answer: the value of the first of codeKeys that the
 * top-level object holds as a number (or a string of digits). Null when the body is not a JSON
 * object or holds none of them.
 */
open class JsonReturnCodeParser(private val codeKeys: List<String>) {

    fun parseCode(body: String): Int? {
        val json: JsonObject = try {
            val element = JsonParser.parseString(body)
            if (element.isJsonObject) element.asJsonObject else return null
        } catch (e: Exception) {
            return null
        }
        for (key in codeKeys) {
            val value = json.get(key) ?: continue
            if (!value.isJsonPrimitive) continue
            val primitive = value.asJsonPrimitive
            val code = when {
                primitive.isNumber -> primitive.asNumber.toInt()
                primitive.isString -> primitive.asString.trim().toIntOrNull()
                else -> null
            }
            if (code != null) return code
        }
        return null
    }

    fun parseReturnCode(body: String): Int? = parseCode(body)
}
