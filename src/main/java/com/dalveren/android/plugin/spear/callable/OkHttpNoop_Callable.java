package com.dalveren.android.plugin.spear.callable;

import com.dalveren.apm.base.api.okhttp.OkHttpNoop;

import java.util.concurrent.Callable;

/**
 * Each call returns a new OkHttpNoop; getServices calls it at most once per service name.
 */
public class OkHttpNoop_Callable implements Callable<OkHttpNoop> {
    public OkHttpNoop_Callable() {
    }

    @Override
    public OkHttpNoop call() throws Exception {
        return new OkHttpNoop();
    }
}
