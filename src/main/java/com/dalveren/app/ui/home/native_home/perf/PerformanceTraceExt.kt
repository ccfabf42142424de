package com.dalveren.app.ui.home.native_home.perf

import com.dalveren.app.tracking.performance.PerformanceTrace

/**
 * Marks a native home trace with the module it belongs to; the module name becomes the trace's
 * log tag.
 */
internal fun PerformanceTrace.PerformanceTraceBuilder.setDefaultAttribute(module: String): PerformanceTrace.PerformanceTraceBuilder =
    setLogTag(module)
