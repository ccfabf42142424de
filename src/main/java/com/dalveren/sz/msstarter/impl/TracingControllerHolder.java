/*
 * Static slot for the tracing controller given through the provider's set(ITracingController);
 * null clears it.
 */
package com.dalveren.sz.msstarter.impl;

import com.dalveren.sz.msstarter.ITracingController;

/**
 * 在需要tracking 性能分析时， 提供一个 trakc 的开关
 */
public class TracingControllerHolder {
    public static ITracingController controller;

    public static void setController(ITracingController c) {
        controller = c;
    }
}
