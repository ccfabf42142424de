package com.dalveren.log;

/**
 * The app's static log helper: all of LogUtil2 (inherited static calls) plus errorWithCause.
 */
public class LogUtil extends LogUtil2 {

    /** Logs the message at error level, then the cause's stack trace. */
    public static void errorWithCause(String tag, String message, Throwable cause) {
        error(tag, "%s", message);
        logException(tag, cause);
    }
}
