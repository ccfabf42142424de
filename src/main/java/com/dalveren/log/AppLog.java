package com.dalveren.log;

/**
 * Short-hand logger of the app's screens, forwarding to LogUtil.
 */
public class AppLog {

    /** Told when the user id has been bound to the log library. */
    public interface SetUserIdCallback {
        void onResult(boolean success);
    }

    public static void info(String tag, String message) {
        LogUtil.info(tag, message);
    }

    public static void infoFormat(String tag, String format, Object... args) {
        LogUtil.infoFormatted(tag, format, args);
    }

    public static void warn(String tag, String message) {
        LogUtil.warn(tag, message);
    }

    public static void error(String tag, Throwable throwable) {
        LogUtil.logException(tag, throwable);
    }

    /** Binds the user id to the log files (and their uploads). */
    public static void setUserId(long userId, SetUserIdCallback callback) {
        boolean success = true;
        try {
            LogUtil.bindUserInfo(String.valueOf(userId));
        } catch (Throwable t) {
            success = false;
        }
        if (callback != null) {
            callback.onResult(success);
        }
    }
}
