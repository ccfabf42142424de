package com.ixletra.utils;

/**
 * Receives the scanner's logs and timing measurements in place of android.util.Log.
 */
public interface ScanLogger {
    void d(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);

    void e(String tag, String message);

    void e(String tag, String message, Throwable throwable);

    /** A measured duration in milliseconds under a metric name. */
    void logDuration(String tag, long duration);
}
