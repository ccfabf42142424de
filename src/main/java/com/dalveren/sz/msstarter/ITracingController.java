/*
 * Tracing switch plus begin and end hooks for async trace sections, paired by tag and cookie.
 */
package com.dalveren.sz.msstarter;

import androidx.annotation.NonNull;

/**
 * 在需要Tracking 性能分析时，提供一个 Tracking 的开关
 */
public interface ITracingController {
    boolean isTracing();

    // Trace.asyncTraceBegin
    void asyncTraceBegin(@NonNull String tag, int cookie);

    // Trace.asyncTraceEnd
    void asyncTraceEnd(@NonNull String tag, int cookie);
}
