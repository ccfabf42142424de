package com.dalveren.android.plugin.spear.callable;

import com.dalveren.apm.oktcp.OkTcpModule;

import java.util.concurrent.Callable;

/**
 * Each call returns a new OkTcpModule; getServices calls it at most once per service name.
 */
public class OkTcpModule_Callable implements Callable<OkTcpModule> {
    public OkTcpModule_Callable() {
    }

    @Override
    public OkTcpModule call() throws Exception {
        return new OkTcpModule();
    }
}
