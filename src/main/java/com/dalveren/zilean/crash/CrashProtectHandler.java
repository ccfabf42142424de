package com.dalveren.zilean.crash;

import com.dalveren.zilean.entry.ApplicationLike;
import com.dalveren.zilean.loader.shareutil.ZileanLog;

/**
 * Default uncaught exception handler installed by Zilean: logs the crash and hands it on to the
 * handler that was in place before.
 */
public class CrashProtectHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashProtectHandler";

    private final ApplicationLike applicationLike;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashProtectHandler(ApplicationLike applicationLike) {
        this.applicationLike = applicationLike;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        long aliveMillis = System.currentTimeMillis() - applicationLike.getApplicationStartMillisTime();
        ZileanLog.printErrStackTrace(TAG, e, "uncaught exception in %s, %d ms after start", t.getName(), aliveMillis);
        if (previous != null) {
            previous.uncaughtException(t, e);
        }
    }
}
