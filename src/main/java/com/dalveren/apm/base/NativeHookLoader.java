/*
 * Loads the native apmhook library once through the shared instance; later calls return the cached
 * result without reloading.
 */
package com.dalveren.apm.base;

import com.dalveren.apm.base.log.ApmLog;

public final class NativeHookLoader {
    public synchronized boolean loadLibrary() {
        if (loaded) return true;
        loaded = true;
        try {
            System.loadLibrary(LIB);
        } catch (Throwable ignore) {
            ApmLog.INSTANCE.errorWithThrowable("HookGlobal", ignore);
            // Clearing the flag lets a later call retry the load.
            loaded = false;
        }
        return loaded;
    }

    public static final NativeHookLoader instance = new NativeHookLoader();

    private static final String LIB = "apmhook";
    public static volatile boolean loaded = false;
}
