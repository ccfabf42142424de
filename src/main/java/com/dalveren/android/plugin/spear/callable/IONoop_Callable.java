package com.dalveren.android.plugin.spear.callable;

import com.dalveren.apm.base.api.io.IONoop;

import java.util.concurrent.Callable;

/**
 * Each call returns a new IONoop; getServices calls it at most once per service name.
 */
public class IONoop_Callable implements Callable<IONoop> {
    public IONoop_Callable() {
    }

    @Override
    public IONoop call() throws Exception {
        return new IONoop();
    }
}
