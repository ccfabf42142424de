/*
 * Defines the nested shape of the power-monitoring settings that Gson maps from JSON: a root
 * object holds a PowerMonitor, which holds a CpuMonitor, which holds a CpuStackTraceConfig. Every
 * constructor parameter has a default, so Kotlin emits a no-argument constructor. Gson builds each
 * object through it, so any key missing from the JSON keeps its default. All properties are var,
 * so values can still be changed after parsing.
 */
package com.dalveren.luban.ccms

import com.google.gson.annotations.SerializedName

/**
 * Root type with the single key power_monitor; when that key is absent, callers still get a fully
 * defaulted PowerMonitor tree.
 */
internal data class CcmsApmConfig(
        @SerializedName("power_monitor")
        var powerMonitor: PowerMonitor = PowerMonitor(),
) {

    /**
     * Has its own sample_rate, separate from the sample_rate inside cpu_monitor; each one is read
     * from its own level of the JSON, and both default to 0.
     */
    data class PowerMonitor(
        @SerializedName("enable_reporting")
        var needReport: Boolean = true,
        @SerializedName("enable_monitor")
        var enable: Boolean = true,
        @SerializedName("sample_rate")
        var sampleRate: Int = 0,
        @SerializedName("cpu_monitor")
        var cpuMonitor: CpuMonitor = CpuMonitor(),
    ) : BaseSampleCcmsConfig() {

        /**
         * Durations are in milliseconds. The defaults work out to 1,800,000 (30 minutes) of
         * history, 5,000 per sample interval, a 60,000 sliding window and a 3,600,000 (one hour)
         * cool-down. At the default interval, a window therefore spans 12 intervals and the
         * history spans 360.
         */
        data class CpuMonitor(
                @SerializedName("sample_rate")
                var sampleRate: Int = 0,
                // 是否开启设备级别监控
                @SerializedName("enable_device_stat_monitor")
                var enableDeviceStatMonitor: Boolean = true,
                // 保存最近30分钟CPU使用率
                @SerializedName("max_duration_for_history")
                var maxDurationForHistory: Long = 1 * 30 * 60 * 1000L,
                // CPU利用率求值间隔，单位为毫秒（默认为5S）
                @SerializedName("sample_interval")
                var sampleIntervalMs: Long = 5 * 1000L,
                // 单个进程CPU使用率阈值
                @SerializedName("process_threshold")
                var processThresholdPercent: Double = 200.0,
                // 线程dump堆栈最低阈值
                @SerializedName("thread_stack_trace_threshold")
                var threadStackTraceThresholdPercent: Double = 20.0,
                // 线程采样最低阈值
                @SerializedName("thread_stat_threshold")
                var threadStatThresholdPercent: Double = 5.0,
                // 一次最多dump5个线程
                @SerializedName("max_threads_to_stacktrace")
                var maxThreadsToStackTrace: Int = 5,
                // 一次最多记录20个线程的CPU使用率
                @SerializedName("max_threads_to_capture_stat")
                var maxThreadsToCaptureStat: Int = 20,
                //平均CPU使用率阈值
                @SerializedName("process_avg_threshold")
                var processAvgThresholdPercent: Double = 200.0,
                //CPU使用率监控窗口（ms）
                @SerializedName("sliding_window")
                var slidingWindowMs: Long = 60 * 1000L,
                //冷却时间
                @SerializedName("cool_down")
                var coolDown: Long = 60 * 60 * 1000L,
                @SerializedName("dump_all_thread_trace")
                var dumpAllThreadTrace: Boolean = false,
                @SerializedName("stack_trace_config")
                var stackTraceConfig: CpuStackTraceConfig = CpuStackTraceConfig()
        )

        /**
         * Read from the stack_trace_config key under cpu_monitor; every switch defaults to false
         * except enable_native_stacktrace, which defaults to true.
         */
        data class CpuStackTraceConfig(
                @SerializedName("enable_native_stacktrace")
                var needNativeStacktrace: Boolean = true,
                @SerializedName("fast_stack_java")
                var faststackJava: Boolean = false,
                @SerializedName("fast_stack_native")
                var fastsackNative: Boolean = false,
                @SerializedName("fix_thread_suspend_timeout")
                var fixStackTraceTimeout: Boolean = false,
                @SerializedName("fallback_native_stack_trace_for_pure_native")
                var fallbackNativeStackTrace: Boolean = false,
                @SerializedName("fallback_native_stack_trace_for_cross_jni")
                var fallbackNativeStackTraceCrossJni: Boolean = false
        )
    }
}
