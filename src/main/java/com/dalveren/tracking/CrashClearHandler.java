/*
 * Process-wide uncaught-exception handler: on a crash it asks the default track API to clear its
 * memory, waits about 100 ms, then passes the exception to the default handler that was set before
 * install. getInstance returns one shared instance kept in a nested holder.
 */
package com.dalveren.tracking;

import com.dalveren.sz.track.base.util.Logger;
import com.dalveren.tracking.api.InternalTrackRegistry;

import java.util.concurrent.TimeUnit;

public class CrashClearHandler implements Thread.UncaughtExceptionHandler{

    public static class InstanceHolder {
        public volatile static CrashClearHandler INSTANCE = new CrashClearHandler();

        public static CrashClearHandler getInstance() {
            return INSTANCE;
        }
    }

    public static CrashClearHandler getInstance() {
        return InstanceHolder.getInstance();
    }

    public volatile boolean installed;

    public Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Only the first call has any effect. It records the previous default handler and installs
     * this one, unless that handler is already a CrashClearHandler; in that case installed still
     * becomes true and nothing is replaced.
     */
    public void install() {
        if (installed) {
            return;
        }
        installed = true;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (defaultHandler instanceof CrashClearHandler) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            InternalTrackRegistry.getDefaultTrackAPI().clearMemory();

            // toMillis on a millisecond value returns it unchanged, so this sleeps 100 ms.
            long time = TimeUnit.MILLISECONDS.toMillis(100);
            TimeUnit.MILLISECONDS.sleep(time);
        } catch (InterruptedException ex) {
            Logger.withTag("data_tracking_tag").error(ex);
        }
        // With no previous handler recorded, the exception stops here and nothing further is
        // called.
        Thread.UncaughtExceptionHandler handler = defaultHandler;
        if (handler != null) {
            handler.uncaughtException(t, e);
        }
    }
}
