package com.dalveren.android.plugin.spear.callable;

import com.dalveren.apm.base.api.activity.ActivityNoop;

import java.util.concurrent.Callable;

/**
 * Each call returns a new ActivityNoop; getServices calls it at most once per service name.
 */
public class ActivityNoop_Callable implements Callable<ActivityNoop> {
    public ActivityNoop_Callable() {
    }

    @Override
    public ActivityNoop call() throws Exception {
        return new ActivityNoop();
    }
}
