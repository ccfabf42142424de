package com.dalveren.log;

/**
 * App-wide static logger: every call goes to LogUtil (xlog file plus Crashlytics breadcrumb).
 * With args the message is a String.format pattern; without args it is logged as it is.
 */
public class Logger {

    public static void debug(String tag, String message, Object... args) {
        if (args == null || args.length == 0) {
            LogUtil.debug(tag, message);
        } else {
            LogUtil.debugFormatted(tag, message, args);
        }
    }

    public static void info(String tag, String message, Object... args) {
        if (args == null || args.length == 0) {
            LogUtil.info(tag, message);
        } else {
            LogUtil.infoFormatted(tag, message, args);
        }
    }

    public static void warn(String tag, String message, Object... args) {
        if (args == null || args.length == 0) {
            LogUtil.warn(tag, message);
        } else {
            LogUtil.warnFormatted(tag, message, args);
        }
    }

    public static void error(String tag, String message, Object... args) {
        if (args == null || args.length == 0) {
            LogUtil.error(tag, "%s", message);
        } else {
            LogUtil.error(tag, message, args);
        }
    }

    public static void verbose(String tag, String message, Object... args) {
        if (args == null || args.length == 0) {
            LogUtil.verbose(tag, message);
        } else {
            LogUtil.verboseFormatted(tag, message, args);
        }
    }

    /** A notable app event (lifecycle, logout, ...), logged at info level. */
    public static void logEvent(String tag, String event) {
        LogUtil.info(tag, "event: " + event);
    }

    public static void logMessage(String tag, String message) {
        LogUtil.info(tag, message);
    }

    public static void logException(String tag, Throwable throwable) {
        LogUtil.logException(tag, throwable);
    }

    public static void logError(String tag, Throwable throwable) {
        LogUtil.logException(tag, throwable);
    }
}
