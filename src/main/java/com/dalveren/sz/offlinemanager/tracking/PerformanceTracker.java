/*
 * Static helpers that wrap each performance measurement in its own entity object and pass it to
 * the shared performance logger from TrackerFactory. They keep no state, so callers may use them
 * in any order. Only the API-request helper needs a Context, which it uses to look up the current
 * network type.
 */
package com.dalveren.sz.offlinemanager.tracking;

import android.content.Context;

import com.dalveren.shopeetracker.TrackerFactory;
import com.dalveren.sz.offlinemanager.tracking.entity.OWAApiRequestPerformanceData;
import com.dalveren.sz.offlinemanager.tracking.entity.OWAHitPerformanceData;
import com.dalveren.sz.offlinemanager.tracking.entity.OWAIoTimePerformanceData;
import com.dalveren.sz.offlinemanager.tracking.entity.OWAWebViewPerformanceData;
import com.dalveren.sz.offlinemanager.util.NetWorkUtil;

/**
 * 性能埋点
 */

public class PerformanceTracker {

    public static void logApiRequest(Context context,
                                     int httpCode, long spendTime, String errCode, String owaModuleName) {
        // The network type lookup needs the context, so a null context drops the API-request
        // record instead of logging it.
        if (context == null) {
            return;
        }
        TrackerFactory.getPerformance().log(new OWAApiRequestPerformanceData(
                httpCode, spendTime, errCode, NetWorkUtil.getNetworkType(context)));
    }

    public static void logHit(int hitType) {
        TrackerFactory.getPerformance().log(new OWAHitPerformanceData(hitType));
    }

    public static void logIoTime(String owaModuleName, long loadingTime, boolean isSuccess, String errCode) {
        // The entity constructor takes errCode, isSuccess and loadingTime in a different order
        // from this method's parameters. Keep that order when changing either side.
        TrackerFactory.getPerformance().log(new OWAIoTimePerformanceData(owaModuleName, errCode, isSuccess, loadingTime));
    }

    public static void logWebView(String resourceUrl, int loadingTime) {
        TrackerFactory.getPerformance().log(new OWAWebViewPerformanceData(resourceUrl, loadingTime));
    }


}
