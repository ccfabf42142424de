package com.dalveren.android.plugin.spear.callable;

import com.dalveren.apm.base.api.ui.DefaultDebugViewApi;

import java.util.concurrent.Callable;

/**
 * Each call returns a new DefaultDebugViewApi; getServices calls it at most once per service name.
 */
public class DefaultDebugViewApi_Callable implements Callable<DefaultDebugViewApi> {
    public DefaultDebugViewApi_Callable() {
    }

    @Override
    public DefaultDebugViewApi call() throws Exception {
        return new DefaultDebugViewApi();
    }
}
