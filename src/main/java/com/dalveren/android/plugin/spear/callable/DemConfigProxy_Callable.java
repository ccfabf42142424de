package com.dalveren.android.plugin.spear.callable;

import com.dalveren.apm.dem.reporter.config.DemConfigProxy;

import java.util.concurrent.Callable;

/**
 * Each call returns a new DemConfigProxy; getServices calls it at most once per service name.
 */
public class DemConfigProxy_Callable implements Callable<DemConfigProxy> {
    public DemConfigProxy_Callable() {
    }

    @Override
    public DemConfigProxy call() throws Exception {
        return new DemConfigProxy();
    }
}
