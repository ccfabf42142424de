package com.dalveren.android.plugin.spear.callable;

import com.dalveren.apm.base.api.file.FileNoop;

import java.util.concurrent.Callable;

/**
 * Each call returns a new FileNoop; getServices calls it at most once per service name.
 */
public class FileNoop_Callable implements Callable<FileNoop> {
    public FileNoop_Callable() {
    }

    @Override
    public FileNoop call() throws Exception {
        return new FileNoop();
    }
}
