package com.dalveren.android.plugin.spear.callable;

import com.dalveren.apm.api.trace.method.MethodTracingNoop;

import java.util.concurrent.Callable;

/**
 * Each call returns a new MethodTracingNoop; getServices calls it at most once per service name.
 */
public class MethodTracingNoop_Callable implements Callable<MethodTracingNoop> {
    public MethodTracingNoop_Callable() {
    }

    @Override
    public MethodTracingNoop call() throws Exception {
        return new MethodTracingNoop();
    }
}
