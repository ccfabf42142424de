/*
 * Fills JSON templates by replacing each ${...} string with the value of its inner JEXL
 * expression. resolveRoot deep-copies the input and passes it to resolveObject, which walks
 * objects and arrays recursively, writes results in place and drops keys whose expression fails or
 * yields null. An object with bindingType "loop" is expanded into a JSONArray instead, with its
 * template resolved once per element of its target list.
 */
package com.dalveren.app.ui.home.native_home.engine

import android.util.Log
import org.apache.commons.jexl3.JexlBuilder
import org.apache.commons.jexl3.JexlContext
import org.apache.commons.jexl3.JexlEngine
import org.json.JSONArray
import org.json.JSONObject

/** Evaluates ${...} template expressions in JSON data using JEXL. */
class ExpressionEvaluator {

    /**
     * Created once on first use and shared by every evaluation. Strict mode makes undefined
     * variables raise errors instead of yielding null, and up to 500 parsed expressions are
     * cached.
     */
    val jexlEngine: JexlEngine by lazy {
        val firstBuilder = JexlBuilder()
        firstBuilder.cache(500)
        firstBuilder.strict(true)
        val builder = JexlBuilder()
        builder.cache(500)
        builder.strict(true)
        builder.silent(false)
        builder.create()
    }

    /** Evaluate a single expression string like "${template.name}" */
    fun evaluateExpression(expr: String, context: JexlContext): Any? {
        // Every failure is logged and returned as null, whether it is a parse error, an undefined
        // variable or a string too short to cut. resolveObject then removes the key.
        return try {
            val source = expr.trim()
            // Cuts two leading characters and one trailing character from the trimmed text, so "
            // ${item.name}" becomes "item.name".
            val substring = source.substring(2, source.length - 1)
            jexlEngine.createExpression(substring).evaluate(context)
        } catch (e: Exception) {
            Log.e("ExpressionEvaluator", "evaluateExpress: $expr", e)
            null
        }
    }

    /** Resolves all expressions in a deep copy of [jsonObject]. */
    fun resolveRoot(jsonObject: JSONObject, context: JexlContext, exprPrefix: String = "\${"): Any? {
        return resolveObject(deepCopyObject(jsonObject), context, exprPrefix)
    }

    /**
     * Recursively resolve all ${...} expressions in a JSON object.
     * Returns the resolved object, or a new JSONArray for a loop template.
     */
    fun resolveObject(jsonObject: JSONObject, context: JexlContext, exprPrefix: String): Any? {
        // Check if this is a list data binding template (bindingType == "loop")
        val isLoopTemplate = "loop" == jsonObject.optString("bindingType")
        if (isLoopTemplate) {
            val objectPath = jsonObject.optString("target")
            val name = jsonObject.optString("varName")
            val template = jsonObject.optJSONObject("template")
            val jsonArray = JSONArray()
            // The target goes through evaluateExpression, so it must itself be a ${...} string. A
            // result that is not a JSONArray, including null, leaves the returned array empty.
            val listData = evaluateExpression(objectPath, context)
            val array = listData as? JSONArray
            if (array != null) {
                val length = array.length()
                for (i in 0 until length) {
                    val obj = array.opt(i)
                    // Each element is bound under varName before its copy is resolved, and any
                    // earlier value of that name is replaced; the name is set to null afterwards.
                    // Example: target "${data.items}" yielding two elements gives an array of two
                    // resolved template copies.
                    context.set(name, obj)
                    // A fresh copy per element is needed because resolving writes into the object,
                    // which would otherwise fix the first element's values into the template.
                    val copy = deepCopyObject(template)
                    resolveObject(copy, context, exprPrefix)
                    jsonArray.put(copy)
                }
                context.set(name, null)
            }
            return jsonArray
        }

        val keys = jsonObject.keys()
        // Keys to drop are only collected here and removed after the loop, so the object is not
        // structurally changed while its key iterator is in use.
        var nullKeys: MutableList<String>? = null
        while (keys.hasNext()) {
            val key = keys.next()
            val value = jsonObject.opt(key)
            var resolved: Any? = value

            when {
                // Nested object — recursive resolve
                value is JSONObject -> {
                    resolved = resolveObject(value, context, exprPrefix)
                    // A resolved nested object that is null marks the key for removal
                    if (resolved == null) {
                        nullKeys = nullKeys?.apply { add(key) } ?: mutableListOf(key)
                        Log.e("ExpressionEvaluator", "iteratorObject: is null")
                    } else if (resolved != value) {
                        jsonObject.put(key, resolved)
                    }
                }
                // Array — recursive resolve items
                value is JSONArray -> {
                    resolveArray(value, context, exprPrefix)
                }
                // String expression — evaluate
                value is String && value.trim().startsWith(exprPrefix) && value.endsWith("}") -> {
                    resolved = evaluateExpression(value, context)
                    if (resolved == null) {
                        // A resolved string that is null marks the key for removal
                        nullKeys = nullKeys?.apply { add(key) } ?: mutableListOf(key)
                    } else {
                        jsonObject.put(key, resolved)
                    }
                }
            }
        }
        
        if (nullKeys != null) {
            for (key in nullKeys) {
                Log.w("ExpressionEvaluator", "iteratorObject: value of $key is null after executing data binding")
                jsonObject.remove(key)
            }
        }
        return jsonObject
    }

    /** Resolve expressions in all elements of a JSON array in-place. */
    fun resolveArray(jsonArray: JSONArray, context: JexlContext, exprPrefix: String): JSONArray {
        val length = jsonArray.length()
        for (i in 0 until length) {
            val obj = jsonArray.opt(i)
            when (obj) {
                is JSONObject -> {
                    val resolved = resolveObject(obj, context, exprPrefix)
                    if (resolved !== obj) jsonArray.put(i, resolved)
                }
                is String -> {
                    val trimmed = obj.trim()
                    if (trimmed.startsWith(exprPrefix) && obj.endsWith("}")) {
                        val resolved = evaluateExpression(obj, context)
                        // Unlike resolveObject, a null result is stored at the same index instead
                        // of removing the element, so the other elements keep their positions.
                        jsonArray.put(i, resolved)
                    }
                }
                is JSONArray -> resolveArray(obj, context, exprPrefix)
            }
        }
        return jsonArray
    }

    /** Deep copy a JSONObject. */
    fun deepCopyObject(jsonObject: JSONObject): JSONObject {
        // Only JSONObject and JSONArray values are copied recursively; strings, numbers and other
        // values are put as the same references.
        val copy = JSONObject()
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = jsonObject.opt(key)
            when {
                value is JSONObject -> copy.put(key, deepCopyObject(value))
                value is JSONArray -> copy.put(key, deepCopyArray(value))
                else -> copy.put(key, value)
            }
        }
        return copy
    }

    /** Deep copy a JSONArray. */
    fun deepCopyArray(jsonArray: JSONArray): JSONArray {
        val copy = JSONArray()
        val length = jsonArray.length()
        for (i in 0 until length) {
            val value = jsonArray.opt(i)
            when {
                value is JSONObject -> copy.put(deepCopyObject(value))
                value is JSONArray -> copy.put(deepCopyArray(value))
                else -> copy.put(value)
            }
        }
        return copy
    }
}
