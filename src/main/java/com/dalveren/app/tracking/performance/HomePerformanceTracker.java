package com.dalveren.app.tracking.performance;

import com.dalveren.log.LogUtil;

/**
 * Singleton that keeps the wall-clock time at which the home screen was last created, for the
 * home performance logs.
 */
public class HomePerformanceTracker {

    private static final String TAG = "HomePerformanceTracker";

    public static class InstanceHolder {
        public static final HomePerformanceTracker INSTANCE = new HomePerformanceTracker();
    }

    public static HomePerformanceTracker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 0 until markHomeCreate has run.
     */
    public long homeCreateTime;

    public void markHomeCreate() {
        homeCreateTime = System.currentTimeMillis();
        LogUtil.info(TAG, "home create: " + homeCreateTime);
    }

    public long getHomeCreateTime() {
        return homeCreateTime;
    }
}
