package com.dalveren.apm.base.log;

/**
 * Plain logger for the SDK's own state messages; prints through ApmLog at info level.
 */
public final class ApmLogger {
    public static final ApmLogger instance = new ApmLogger();

    private static final String TAG = "ApmLogger";

    public void log(String msg) {
        ApmLog.INSTANCE.info(TAG, new String[]{msg});
    }
}
