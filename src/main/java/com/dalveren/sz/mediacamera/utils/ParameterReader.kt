/*
 * Reads typed values out of an SPMGParameterObj by key. A missing key or a value of another type
 * gives the default (0 for numbers, null for strings and arrays); numbers of any boxed type and
 * arrays given as primitive arrays, object arrays or lists are converted.
 */
package com.dalveren.sz.mediacamera.utils

import com.dalveren.spmgaar.spmgparam.SPMGParameterObj

object ParameterReader {

    @JvmStatic
    fun getInt(obj: SPMGParameterObj, key: String): Int = getInt(obj, key, 0)

    @JvmStatic
    fun getInt(obj: SPMGParameterObj, key: String, defaultValue: Int): Int =
        (obj.getValue(key) as? Number)?.toInt() ?: defaultValue

    @JvmStatic
    fun getIntWithDefault(obj: SPMGParameterObj, key: String, defaultValue: Int): Int =
        getInt(obj, key, defaultValue)

    @JvmStatic
    fun getString(obj: SPMGParameterObj, key: String): String? = obj.getValue(key) as? String

    @JvmStatic
    fun getFloatArray(obj: SPMGParameterObj, key: String): FloatArray? =
        when (val v = obj.getValue(key)) {
            is FloatArray -> v
            is DoubleArray -> FloatArray(v.size) { v[it].toFloat() }
            is IntArray -> FloatArray(v.size) { v[it].toFloat() }
            else -> toList(v)?.map { (it as? Number)?.toFloat() ?: 0f }?.toFloatArray()
        }

    @JvmStatic
    fun getIntArray(obj: SPMGParameterObj, key: String): IntArray? =
        when (val v = obj.getValue(key)) {
            is IntArray -> v
            is FloatArray -> IntArray(v.size) { v[it].toInt() }
            is DoubleArray -> IntArray(v.size) { v[it].toInt() }
            else -> toList(v)?.map { (it as? Number)?.toInt() ?: 0 }?.toIntArray()
        }

    @JvmStatic
    fun getStringArray(obj: SPMGParameterObj, key: String): Array<String>? =
        toList(obj.getValue(key))?.map { it?.toString() ?: "" }?.toTypedArray()

    private fun toList(v: Any?): List<Any?>? = when (v) {
        is Array<*> -> v.toList()
        is List<*> -> v
        else -> null
    }
}
