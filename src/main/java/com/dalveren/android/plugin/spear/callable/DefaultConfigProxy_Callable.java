package com.dalveren.android.plugin.spear.callable;

import com.dalveren.apm.base.config.DefaultConfigProxy;

import java.util.concurrent.Callable;

/**
 * Each call returns a new DefaultConfigProxy; getServices calls it at most once per service name.
 */
public class DefaultConfigProxy_Callable implements Callable<DefaultConfigProxy> {
    public DefaultConfigProxy_Callable() {
    }

    @Override
    public DefaultConfigProxy call() throws Exception {
        return new DefaultConfigProxy();
    }
}
