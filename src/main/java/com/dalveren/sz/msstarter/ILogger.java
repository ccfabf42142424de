/*
 * Logging sink with five levels, from DEBUG (1) up to FATAL (5). Callers check isLoggable before
 * calling log, which takes a tag, a format string and its arguments.
 */
package com.dalveren.sz.msstarter;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ILogger {
    /**
     * debug level
     */
    int DEBUG = 0x1;
    /**
     * info level
     */
    int INFO = 0x2;
    /**
     * warning level
     */
    int WARN = 0x3;
    /**
     * error level
     */
    int ERROR = 0x4;
    /**
     * fatal level
     */
    int FATAL = 0x5;

    @IntDef({DEBUG, INFO, WARN, ERROR, FATAL})
    @Retention(RetentionPolicy.SOURCE)
    @interface Level {
    }

    boolean isLoggable(@Level int lvl);

    void log(@Level int lvl, String tag, String msg, Object... args);
}
