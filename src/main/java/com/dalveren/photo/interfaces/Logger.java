package com.dalveren.photo.interfaces;

/**
 * Log sink of the camera screens: one method per priority, each with a tag and a message.
 */
public interface Logger {
    void v(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message);

    void d(String tag, String message);

    void e(String tag, String message);

    void e(String tag, String message, Throwable tr);
}
