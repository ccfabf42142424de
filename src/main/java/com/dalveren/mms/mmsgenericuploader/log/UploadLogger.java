package com.dalveren.mms.mmsgenericuploader.log;

import android.util.Log;

/** Log output of the uploader: one line per event with its class, method and thread. */
public final class UploadLogger {
    private static final UploadLogger INSTANCE = new UploadLogger();

    private UploadLogger() {
    }

    public static UploadLogger getInstance() {
        return INSTANCE;
    }

    public void log(String level, String tag, String className, String method, String message, String thread) {
        int priority;
        switch (level == null ? "" : level) {
            case "verbose":
                priority = Log.VERBOSE;
                break;
            case "debug":
                priority = Log.DEBUG;
                break;
            case "warn":
                priority = Log.WARN;
                break;
            case "error":
                priority = Log.ERROR;
                break;
            default:
                priority = Log.INFO;
                break;
        }
        Log.println(priority, tag, className + "." + method + " [" + thread + "] " + message);
    }
}
