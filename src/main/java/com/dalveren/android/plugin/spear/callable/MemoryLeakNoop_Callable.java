package com.dalveren.android.plugin.spear.callable;

import com.dalveren.apm.base.api.leak.MemoryLeakNoop;

import java.util.concurrent.Callable;

/**
 * Each call returns a new MemoryLeakNoop; getServices calls it at most once per service name.
 */
public class MemoryLeakNoop_Callable implements Callable<MemoryLeakNoop> {
    public MemoryLeakNoop_Callable() {
    }

    @Override
    public MemoryLeakNoop call() throws Exception {
        return new MemoryLeakNoop();
    }
}
