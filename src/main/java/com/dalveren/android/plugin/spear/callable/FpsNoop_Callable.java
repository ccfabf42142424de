package com.dalveren.android.plugin.spear.callable;

import com.dalveren.apm.base.api.fps.FpsNoop;

import java.util.concurrent.Callable;

/**
 * Each call returns a new FpsNoop; getServices calls it at most once per service name.
 */
public class FpsNoop_Callable implements Callable<FpsNoop> {
    public FpsNoop_Callable() {
    }

    @Override
    public FpsNoop call() throws Exception {
        return new FpsNoop();
    }
}
