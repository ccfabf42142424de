package com.dalveren.android.plugin.spear.callable;

import com.dalveren.apm.base.api.oktcp.OkTcpNoop;

import java.util.concurrent.Callable;

/**
 * Each call returns a new OkTcpNoop; getServices calls it at most once per service name.
 */
public class OkTcpNoop_Callable implements Callable<OkTcpNoop> {
    public OkTcpNoop_Callable() {
    }

    @Override
    public OkTcpNoop call() throws Exception {
        return new OkTcpNoop();
    }
}
