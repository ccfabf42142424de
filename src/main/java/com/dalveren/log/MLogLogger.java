/*
 * Forwards each Logger2 call unchanged to the matching static MLog method. The class holds no
 * state, so any instance behaves the same.
 */
package com.dalveren.log;

import com.dalveren.xlog.MLog;

public class MLogLogger implements Logger2 {

    @Override
    public void logErrStackTrace(String tag, Throwable throwable) {
        MLog.printErrStackTrace(tag, throwable);
    }

    @Override
    public void debug(String tag, String message, Object... params) {
        MLog.d(tag, message, params);
    }

    @Override
    public void error(String tag, String message, Object... params) {
        MLog.e(tag, message, params);
    }

    @Override
    public void info(String tag, String message, Object... params) {
        MLog.i(tag, message, params);
    }

    @Override
    public void verbose(String tag, String message, Object... params) {
        MLog.d(tag, message, params);
    }

    @Override
    public void warn(String tag, String message, Object... params) {
        MLog.w(tag, message, params);
    }
}
