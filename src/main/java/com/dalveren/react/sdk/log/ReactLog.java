/*
 * Static front for logging that forwards every call to one ILog installed through setLog. Until
 * one is set, or after it is set to null, every call does nothing. Format variants build the
 * message with String.format, and error calls without a throwable attach a fresh Throwable so the
 * sink receives the caller's stack. ReactLoggingDelegate adapts this class to Facebook's
 * common-logging LoggingDelegate, filtering by a minimum level before forwarding.
 */
package com.dalveren.react.sdk.log;

import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.common.logging.LoggingDelegate;

import java.util.Locale;

public class ReactLog {

    private static final String TAG = "ReactLog";

    /**
     * Shared by all callers across threads; every method reads it once into a local and uses that,
     * so a concurrent setLog(null) cannot fail a call.
     */
    private static ILog iLog;

    public static void setLog(ILog log) {
        iLog = log;
    }

    public static void v(String tag, String content) {
        ILog log = iLog;
        if (log != null) {
            log.v(tag, content);
        }
    }

    public static void e(String tag, String content, Throwable throwable) {
        ILog log = iLog;
        if (log != null) {
            log.e(tag, content, throwable);
        }
    }

    /**
     * Locale.US keeps number formatting independent of the device locale; unlike d, a malformed
     * format throws from here.
     */
    public static void e(@NonNull String tag, @NonNull String format, Object... args) {
        e(tag, String.format(Locale.US, format, args), new Throwable());
    }

    /**
     * The new Throwable records this call site's stack for the sink.
     */
    public static void e(@NonNull String tag, @NonNull String content) {
        e(tag, content, new Throwable());
    }

    /**
     * Formats only when arguments are given, so a message containing % with no arguments is passed
     * on verbatim. On a format failure the raw string is logged instead.
     */
    public static void d(String tag, String format, Object... args) {
        ILog log = iLog;
        if (log != null) {
            if (args != null && args.length != 0) {
                try {
                    format = String.format(Locale.US, format, args);
                } catch (Exception ignored) {
                    // Ignored
                }
            }

            log.d(tag, format);
        }
    }

    public static void i(String tag, String content) {
        ILog log = iLog;
        if (log != null) {
            log.i(tag, content);
        }
    }

    /**
     * A format failure is reported as an error under this class's tag, then the unformatted string
     * is still logged. It uses the default locale, unlike d and the formatting e.
     */
    public static void i(String tag, String format, Object... args) {
        ILog log = iLog;
        if (log != null) {
            try {
                format = String.format(format, args);
            } catch (java.lang.Exception ex) {
                e(TAG, "log error", ex);
            }
            log.i(tag, format);
        }
    }

    /**
     * Same fallback as the formatting i: report the failure, then log the raw format string.
     */
    public static void w(String tag, String format, Object... args) {
        ILog log = iLog;
        if (log != null) {
            try {
                format = String.format(format, args);
            } catch (java.lang.Exception ex) {
                e(TAG, "log error", ex);
            }
            log.w(tag, format);
        }
    }

    public static void w(String tag, String content) {
        ILog log = iLog;
        if (log != null) {
            log.w(tag, content);
        }
    }

    @NonNull
    public static final LoggingDelegate ReactLoggingDelegate =
            new LoggingDelegate() {
                // Starts at INFO, so debug and verbose messages are dropped until
                // setMinimumLoggingLevel lowers it.
                private int minLevel = Log.INFO;

                @Override
                public void d(String tag, String message) {
                    if (isLoggable(Log.DEBUG)) {
                        ReactLog.d(tag, message);
                    }
                }

                @Override
                public void d(String tag, String message, Throwable tr) {
                    if (isLoggable(Log.DEBUG)) {
                        // Throwable variants fold the stack trace into the message text after a
                        // newline, because the forwarded calls take only a string.
                        ReactLog.d(tag, message + '\n' + Log.getStackTraceString(tr));
                    }
                }

                @Override
                public void e(String tag, String message) {
                    if (isLoggable(Log.ERROR)) {
                        // The two-argument ReactLog.e adds a new Throwable, so delegated errors
                        // also carry the stack from inside this delegate.
                        ReactLog.e(tag, message);
                    }
                }

                @Override
                public void e(String tag, String message, Throwable tr) {
                    if (isLoggable(Log.ERROR)) {
                        ReactLog.e(tag, message + '\n' + Log.getStackTraceString(tr));
                    }
                }

                @Override
                public int getMinimumLoggingLevel() {
                    return minLevel;
                }

                @Override
                public void i(String tag, String message) {
                    if (isLoggable(Log.INFO)) {
                        ReactLog.i(tag, message);
                    }
                }

                @Override
                public void i(String tag, String message, Throwable tr) {
                    if (isLoggable(Log.INFO)) {
                        ReactLog.i(tag, message + '\n' + Log.getStackTraceString(tr));
                    }
                }

                @Override
                public boolean isLoggable(int level) {
                    return level >= minLevel;
                }

                @Override
                public void log(int priority, String tag, String message) {
                    // DEBUG, INFO and WARN go to the matching method, ERROR and ASSERT go to e,
                    // and VERBOSE or anything lower goes to v; these are the delegate's own
                    // methods, so the isLoggable filter still applies.
                    switch(priority) {
                        case Log.DEBUG:
                            d(tag, message);
                            break;
                        case Log.INFO:
                            i(tag, message);
                            break;
                        case Log.WARN:
                            w(tag, message);
                            break;
                        default:
                            if (priority >= Log.ERROR) {
                                e(tag, message);
                            } else {
                                v(tag, message);
                            }
                    }
                }

                @Override
                public void setMinimumLoggingLevel(int level) {
                    // Values outside VERBOSE (2) to ASSERT (7) are ignored and the previous level
                    // is kept.
                    if (level < Log.VERBOSE || level > Log.ASSERT) {
                        return;
                    }
                    minLevel = level;
                }

                @Override
                public void v(String tag, String message) {
                    if (isLoggable(Log.VERBOSE)) {
                        ReactLog.v(tag, message);
                    }
                }

                @Override
                public void v(String tag, String message, Throwable tr) {
                    if (isLoggable(Log.VERBOSE)) {
                        ReactLog.v(tag, message + '\n' + Log.getStackTraceString(tr));
                    }
                }

                @Override
                public void w(String tag, String message) {
                    if (isLoggable(Log.WARN)) {
                        ReactLog.w(tag, message);
                    }
                }

                @Override
                public void w(String tag, String message, Throwable tr) {
                    if (isLoggable(Log.WARN)) {
                        ReactLog.w(tag, message + '\n' + Log.getStackTraceString(tr));
                    }
                }

                @Override
                public void wtf(String tag, String message) {
                    // Routed through e, so it is dropped only when the minimum level is above
                    // ERROR.
                    e(tag, message);
                }

                @Override
                public void wtf(String tag, String message, Throwable tr) {
                    e(tag, message, tr);
                }
            };

}
