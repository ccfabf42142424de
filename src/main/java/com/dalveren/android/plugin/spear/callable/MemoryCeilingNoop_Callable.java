package com.dalveren.android.plugin.spear.callable;

import com.dalveren.apm.base.api.ceiling.MemoryCeilingNoop;

import java.util.concurrent.Callable;

/**
 * Each call returns a new MemoryCeilingNoop; getServices calls it at most once per service name.
 */
public class MemoryCeilingNoop_Callable implements Callable<MemoryCeilingNoop> {
    public MemoryCeilingNoop_Callable() {
    }

    @Override
    public MemoryCeilingNoop call() throws Exception {
        return new MemoryCeilingNoop();
    }
}
