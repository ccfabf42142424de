/*
 * Passes the Logger interface's error, info and warn calls to android.util.Log, picking the Log
 * overload by which of the message and throwable are null.
 */
package com.dalveren.html2image;

import android.util.Log;

public final class AndroidLogger implements Logger {
    @Override
    public void error(String tag, String msg, Throwable tr) {
        if (tr == null) {
            Log.e(tag, msg);
        } else {
            Log.e(tag, msg, tr);
        }
    }

    @Override
    public void info(String tag, String msg, Throwable tr) {
        if (tr == null) {
            Log.i(tag, msg);
        } else {
            Log.i(tag, msg, tr);
        }
    }

    @Override
    public void warn(String tag, String msg, Throwable tr) {
        // Nothing is logged when both are null. A null message alone falls back to the
        // throwable-only Log.w overload.
        if (msg == null && tr == null) return;
        if (msg == null) {
            Log.w(tag, tr);
        } else if (tr == null) {
            Log.w(tag, msg);
        } else {
            Log.w(tag, msg, tr);
        }
    }
}
