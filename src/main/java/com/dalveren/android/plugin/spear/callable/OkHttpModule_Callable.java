package com.dalveren.android.plugin.spear.callable;

import com.dalveren.apm.okhttp3.OkHttpModule;

import java.util.concurrent.Callable;

/**
 * Each call returns a new OkHttpModule; getServices calls it at most once per service name.
 */
public class OkHttpModule_Callable implements Callable<OkHttpModule> {
    public OkHttpModule_Callable() {
    }

    @Override
    public OkHttpModule call() throws Exception {
        return new OkHttpModule();
    }
}
