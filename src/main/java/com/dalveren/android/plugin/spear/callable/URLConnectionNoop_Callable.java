package com.dalveren.android.plugin.spear.callable;

import com.dalveren.apm.base.api.urlconnection.URLConnectionNoop;

import java.util.concurrent.Callable;

/**
 * Each call returns a new URLConnectionNoop; getServices calls it at most once per service name.
 */
public class URLConnectionNoop_Callable implements Callable<URLConnectionNoop> {
    public URLConnectionNoop_Callable() {
    }

    @Override
    public URLConnectionNoop call() throws Exception {
        return new URLConnectionNoop();
    }
}
