/*
 * Thin prefixing wrapper over the shared Logger that stays silent until init supplies a context.
 * Each log call runs ensureInitialized, which performs Logger.init once, on the first call after
 * init, then writes "|MMSEndpoint_log|tag|msg" at the chosen level.
 */
package com.dalveren.sz.mmsendpointcommon.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.sz.log.Logger;

public class MMSLog {

    public static boolean initialized;
    public static Context appContext;

    // Initializes the logger lazily once a context has been set.
    public static boolean ensureInitialized() {
        if (!initialized && null != appContext) {
            Logger.init(appContext.getApplicationContext());
            initialized = true;
        }
        return initialized;
    }

    public static void logDebug(String tag, @NonNull String msg) {
        // Before init the message is dropped, so early logs such as the MMSEnvManager setter
        // output are lost rather than queued.
        if (!ensureInitialized()) {
            return;
        }
        Logger.debug("|MMSEndpoint_log|" + tag + "|" + msg);
    }

    public static void logError(String tag, @NonNull String msg) {
        if (!ensureInitialized()) {
            return;
        }
        Logger.error("|MMSEndpoint_log|" + tag + "|" + msg);
    }

    public static void logInfo(String tag, @NonNull String msg) {
        if (!ensureInitialized()) {
            return;
        }
        Logger.info("|MMSEndpoint_log|" + tag + "|" + msg);
    }

    public static void init(@NonNull Context context) {
        MMSLog.appContext = context.getApplicationContext();
    }
}
