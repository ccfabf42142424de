package com.dalveren.android.plugin.spear.callable;

import com.dalveren.apm.base.api.crash.CrashNoop;

import java.util.concurrent.Callable;

/**
 * Each call returns a new CrashNoop; getServices calls it at most once per service name.
 */
public class CrashNoop_Callable implements Callable<CrashNoop> {
    public CrashNoop_Callable() {
    }

    @Override
    public CrashNoop call() throws Exception {
        return new CrashNoop();
    }
}
