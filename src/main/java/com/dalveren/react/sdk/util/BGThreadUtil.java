package com.dalveren.react.sdk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for short jobs of the bridge modules.
 */
public final class BGThreadUtil {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private BGThreadUtil() {
    }

    public static void post(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
