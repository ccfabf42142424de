package com.dalveren.android.plugin.spear.callable;

import com.dalveren.apm.base.api.thread.ThreadNoop;

import java.util.concurrent.Callable;

/**
 * Each call returns a new ThreadNoop; getServices calls it at most once per service name.
 */
public class ThreadNoop_Callable implements Callable<ThreadNoop> {
    public ThreadNoop_Callable() {
    }

    @Override
    public ThreadNoop call() throws Exception {
        return new ThreadNoop();
    }
}
