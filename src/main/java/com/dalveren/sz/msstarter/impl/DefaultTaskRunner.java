package com.dalveren.sz.msstarter.impl;

import android.os.Handler;
import android.os.Looper;

import com.dalveren.sz.msstarter.ITaskRunner;

/**
 * Runs main-thread tasks one at a time on the main looper.
 */
public class DefaultTaskRunner implements ITaskRunner {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void postTask(Runnable r) {
        handler.post(r);
    }

    @Override
    public int maxThreadCount() {
        return 1;
    }
}
