/*
 * Sends debug and error messages to a process-wide Logger when one is set, and otherwise falls
 * back to android.util.Log, printing the error's stack trace separately.
 */
package com.dalveren.pageinfo;

import android.util.Log;

public class PageLog {

    public static Logger logger;

    public static void debug(String tag, String msg) {
        if (logger != null) {
            logger.debug(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable e) {
        if (logger != null) {
            logger.error(tag, msg, e);
        } else {
            Log.e(tag, msg);
            e.printStackTrace();
        }
    }

    public static void setLogger(Logger log) {
        PageLog.logger = log;
    }
}
