package com.dalveren.shopeexlog.config;

/**
 * Same as ShopeeLogger, under the name the video library uses.
 */
public final class AppLog {

    private AppLog() {
    }

    public static void verbose(String tag, String message) {
        ShopeeLogger.verbose(tag, message);
    }

    public static void debug(String tag, String message) {
        ShopeeLogger.debug(tag, message);
    }

    public static void info(String tag, String message) {
        ShopeeLogger.info(tag, message);
    }

    public static void error(String tag, String message) {
        ShopeeLogger.error(tag, message);
    }
}
