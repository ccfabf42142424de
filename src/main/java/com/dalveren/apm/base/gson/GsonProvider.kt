/*
 * The Gson instances of the APM SDK: the main one (with the config adapters), a compat one that
 * also writes special floating point values, and the one the file cache writes with. The builder
 * may replace the main and the cache instance.
 */
package com.dalveren.apm.base.gson

import com.dalveren.apm.KsonTypeAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonProvider {

    @Volatile
    private var mainGson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(KsonTypeAdapterFactory.INSTANCE)
        .create()

    @Volatile
    private var cacheGson: Gson? = null

    private val compat: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapterFactory(KsonTypeAdapterFactory.INSTANCE)
            .serializeSpecialFloatingPointValues()
            .create()
    }

    @get:JvmName("gsonValue")
    val gson: Gson
        get() = mainGson

    @JvmStatic
    fun gson(): Gson = mainGson

    @JvmStatic
    fun get(): Gson = mainGson

    @JvmStatic
    fun getGson(): Gson = mainGson

    @JvmStatic
    fun setGson(gson: Gson) {
        mainGson = gson
    }

    @JvmStatic
    fun getCompatGson(): Gson = compat

    /** The cache's Gson; the main one until the builder sets another. */
    @JvmStatic
    fun getFileGson(): Gson = cacheGson ?: mainGson

    @JvmStatic
    fun setCacheGson(gson: Gson) {
        cacheGson = gson
    }
}
