package com.dalveren.log;

/**
 * Minimal tag/message logger for code outside the app screens; info level through LogUtil.
 */
public class AppLogger {

    public static void log(String tag, String message) {
        LogUtil.info(tag, message);
    }
}
