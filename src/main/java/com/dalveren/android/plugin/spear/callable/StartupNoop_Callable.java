/*
 * A Callable factory that returns a new StartupNoop on each call; SpearServiceLoader registers it
 * under the StartupApi name.
 */
package com.dalveren.android.plugin.spear.callable;

import com.dalveren.apm.base.api.startup.StartupNoop;

import java.util.concurrent.Callable;

public class StartupNoop_Callable implements Callable<StartupNoop> {
    public StartupNoop_Callable() {
    }

    @Override
    public StartupNoop call() throws Exception {
        return new StartupNoop();
    }
}
