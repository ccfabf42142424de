/*
 * Holds shared performance traces for stages of the native home load, each tagged with the
 * NativeHome default attribute. None of them is started here. Whoever uses a trace starts and
 * stops it. Of these traces, only nativeHomeViewRenderTrace calls enableFirebasePerf.
 */
package com.dalveren.app.ui.home.native_home.perf

import com.dalveren.app.tracking.performance.PerformanceTrace

object NativeHomeTraces {

    /**
     * native home cache load trace
     * */
    val nativeHomeCacheLoadTrace by lazy({
        PerformanceTrace.create("native_home_cache_load_duration").apply {
            setDefaultAttribute("NativeHome")
        }.build()
    })

    /**
     * 不会在firebase打点
     */
    val nativeHomeEngineInitTrace by lazy({
        PerformanceTrace.create("native_home_engine_init_duration").apply { setDefaultAttribute("NativeHome") }.build()
    })

    /**
     * Like the others, this is built on first access and then reused, so every read returns the
     * same trace instance and its state.
     */
    val nativeHomeViewRenderFetchDelayTrace by lazy({
        PerformanceTrace.create("native_home_data_fetch_delay").apply { setDefaultAttribute("NativeHome") }.build()
    })

    val nativeHomeViewRenderStartDelayTrace by lazy({
        PerformanceTrace.create("native_home_render_start_delay").apply { setDefaultAttribute("NativeHome") }.build()
    })

    val nativeHomeViewRenderTrace by lazy({
        PerformanceTrace.create("native_home_view_render").apply {
            enableFirebasePerf()
            setDefaultAttribute("NativeHome")
        }.build()
    })
}
