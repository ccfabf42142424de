package com.dalveren.android.plugin.spear.callable;

import com.dalveren.apm.base.api.sqlite.SQLiteNoop;

import java.util.concurrent.Callable;

/**
 * Each call returns a new SQLiteNoop; getServices calls it at most once per service name.
 */
public class SQLiteNoop_Callable implements Callable<SQLiteNoop> {
    public SQLiteNoop_Callable() {
    }

    @Override
    public SQLiteNoop call() throws Exception {
        return new SQLiteNoop();
    }
}
