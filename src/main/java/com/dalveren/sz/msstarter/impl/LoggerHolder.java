/*
 * Static slot for the logger the provider is given. log drops a message when no logger is set or
 * the logger rejects the level.
 */
package com.dalveren.sz.msstarter.impl;

import com.dalveren.sz.msstarter.ILogger;

public class LoggerHolder {
    public static ILogger logger;

    public static void setLogger(ILogger l) {
        logger = l;
    }

    public static boolean isLoggable(@ILogger.Level int level) {
        return logger != null && logger.isLoggable(level);
    }

    public static void log(@ILogger.Level int level, String tag, String format, Object... args) {
        if (isLoggable(level)) {
            logger.log(level, tag, format, args);
        }
    }
}
