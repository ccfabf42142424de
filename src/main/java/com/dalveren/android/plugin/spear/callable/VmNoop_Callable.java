package com.dalveren.android.plugin.spear.callable;

import com.dalveren.apm.base.api.vm.VmNoop;

import java.util.concurrent.Callable;

/**
 * Each call returns a new VmNoop; getServices calls it at most once per service name.
 */
public class VmNoop_Callable implements Callable<VmNoop> {
    public VmNoop_Callable() {
    }

    @Override
    public VmNoop call() throws Exception {
        return new VmNoop();
    }
}
