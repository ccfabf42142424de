package com.dalveren.android.plugin.spear.callable;

import com.dalveren.apm.base.api.storage.StorageNoop;

import java.util.concurrent.Callable;

/**
 * Each call returns a new StorageNoop; getServices calls it at most once per service name.
 */
public class StorageNoop_Callable implements Callable<StorageNoop> {
    public StorageNoop_Callable() {
    }

    @Override
    public StorageNoop call() throws Exception {
        return new StorageNoop();
    }
}
