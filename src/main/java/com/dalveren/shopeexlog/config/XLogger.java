package com.dalveren.shopeexlog.config;

/**
 * Same as ShopeeLogger, under the name the cloud uploaders use.
 */
public final class XLogger {

    private XLogger() {
    }

    public static void debug(String tag, String message) {
        ShopeeLogger.debug(tag, message);
    }

    public static void info(String tag, String message) {
        ShopeeLogger.info(tag, message);
    }

    public static void warn(String tag, String message) {
        ShopeeLogger.warn(tag, message);
    }

    public static void error(String tag, String message) {
        ShopeeLogger.error(tag, message);
    }
}
