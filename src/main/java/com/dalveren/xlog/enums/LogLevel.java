package com.dalveren.xlog.enums;

/**
 * Log levels in the order the xlog appender numbers them: the ordinal is the appender's level.
 */
public enum LogLevel {
    LEVEL_VERBOSE,
    LEVEL_DEBUG,
    LEVEL_INFO,
    LEVEL_WARNING,
    LEVEL_ERROR,
    LEVEL_FATAL,
    LEVEL_NONE;

    /**
     * The level with this appender number; out of range numbers give LEVEL_NONE.
     */
    public static LogLevel valueOf(int level) {
        LogLevel[] levels = values();
        return level >= 0 && level < levels.length ? levels[level] : LEVEL_NONE;
    }
}
