package com.dalveren.android.plugin.spear.callable;

import com.dalveren.apm.base.api.react.ReactNoop;

import java.util.concurrent.Callable;

/**
 * Each call returns a new ReactNoop; getServices calls it at most once per service name.
 */
public class ReactNoop_Callable implements Callable<ReactNoop> {
    public ReactNoop_Callable() {
    }

    @Override
    public ReactNoop call() throws Exception {
        return new ReactNoop();
    }
}
