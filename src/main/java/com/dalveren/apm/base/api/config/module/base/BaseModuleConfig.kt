/*
 * The config of one monitoring module (one entry of task_config), as the user config and the
 * spec config carry it. In a spec entry a value of -1 (-2 for debug_level) means "not set": the
 * user's own value then stays (see DemConfigProxy).
 */
package com.dalveren.apm.base.api.config.module.base

import com.google.gson.annotations.SerializedName

open class BaseModuleConfig {

    @SerializedName("enabled")
    var enabled: Boolean = true

    /** Share of the events reported, 0..1; below 0 reports all. */
    @SerializedName("sample_rate")
    var sampleRate: Float = -1f

    @SerializedName("params")
    var params: String? = null

    @SerializedName("start_time")
    var startTime: Long = -1L

    @SerializedName("debug_level")
    var debugLevel: Int = -2

    @SerializedName("debug_enabled")
    var debugEnabled: Boolean = false

    /** Reports a day at most; -1 or below is no limit. */
    @SerializedName("daily_limit")
    var dailyLimit: Int = -1

    /** For the block module: how long the main thread may stall before it counts, in ms. */
    @SerializedName("threshold_ms")
    var thresholdMs: Int = 0

    @SerializedName("modules")
    var modules: List<String> = emptyList()

    @SerializedName("extras")
    var extras: HashMap<String, String> = hashMapOf()

    val sampleRateOverride: Float
        get() = sampleRate

    val paramsHint: Int
        get() = if (params == null) -1 else 0

    val paramsOverride: String?
        get() = params

    val startTimeHint: Long
        get() = startTime

    val startTimeOverride: Long
        get() = startTime

    /**
     * Puts back what Gson may leave null in a JSON without the field, and keeps the sample rate
     * at most 1.
     */
    @Suppress("SENSELESS_COMPARISON")
    fun normalize() {
        if (modules == null) modules = emptyList()
        if (extras == null) extras = hashMapOf()
        if (sampleRate > 1f) sampleRate = 1f
    }

    /** Readies a config read from the cache for use. */
    fun prepare() {
        normalize()
    }
}
