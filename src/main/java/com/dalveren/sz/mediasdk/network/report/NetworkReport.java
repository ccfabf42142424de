/*
 * Records how one media SDK request went (its url, timing and outcome) and writes it to the log
 * when the outcome is known.
 */
package com.dalveren.sz.mediasdk.network.report;

import android.os.SystemClock;

import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;

import okhttp3.Request;

public class NetworkReport {
    private static final String TAG = "MediaNetworkReport";

    private String url = "";
    private long startMs;

    public void recordRequest(Request request, String body) {
        url = request == null ? "" : request.url().toString();
        startMs = SystemClock.elapsedRealtime();
    }

    public void recordSuccess() {
        Logger.info(TAG, "success url=" + url + " costMs=" + cost());
    }

    public void recordFailure(int httpCode, int code, int errorType, String msg, String data) {
        Logger.warn(TAG, "failure url=" + url + " http=" + httpCode + " code=" + code + " type=" + errorType
                + " msg=" + msg + " data=" + data + " costMs=" + cost());
    }

    public void recordError(int httpCode, int code, int errorType, String msg) {
        Logger.warn(TAG, "error url=" + url + " http=" + httpCode + " code=" + code + " type=" + errorType
                + " msg=" + msg + " costMs=" + cost());
    }

    private long cost() {
        return startMs == 0 ? 0 : SystemClock.elapsedRealtime() - startMs;
    }
}
