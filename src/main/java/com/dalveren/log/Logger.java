package com.dalveren.log;

/**
 * App-wide static logger: every call goes to LogUtil2 (xlog file plus Crashlytics breadcrumb).
 * With args the message is a String.format pattern; without args it is logged as it is.
 */
public class Logger {

    public static void debug(String tag, String message, Object... args) {
        if (args == null || args.length == 0) {
            LogUtil2.debug(tag, message);
        } else {
            LogUtil2.debugFormatted(tag, message, args);
        }
    }

    public static void info(String tag, String message, Object... args) {
        if (args == null || args.length == 0) {
            LogUtil2.info(tag, message);
        } else {
            LogUtil2.infoFormatted(tag, message, args);
        }
    }

    public static void warn(String tag, String message, Object... args) {
        if (args == null || args.length == 0) {
            LogUtil2.warn(tag, message);
        } else {
            LogUtil2.warnFormatted(tag, message, args);
        }
    }

    public static void error(String tag, String message, Object... args) {
        if (args == null || args.length == 0) {
            LogUtil2.error(tag, "%s", message);
        } else {
            LogUtil2.error(tag, message, args);
        }
    }

    public static void verbose(String tag, String message, Object... args) {
        if (args == null || args.length == 0) {
            LogUtil2.verbose(tag, message);
        } else {
            LogUtil2.verboseFormatted(tag, message, args);
        }
    }

    /** A notable app event (lifecycle, logout, ...), logged at info level. */
    public static void logEvent(String tag, String event) {
        LogUtil2.info(tag, "event: " + event);
    }

    public static void logMessage(String tag, String message) {
        LogUtil2.info(tag, message);
    }

    public static void logException(String tag, Throwable throwable) {
        LogUtil2.logException(tag, throwable);
    }

    public static void logError(String tag, Throwable throwable) {
        LogUtil2.logException(tag, throwable);
    }
}
