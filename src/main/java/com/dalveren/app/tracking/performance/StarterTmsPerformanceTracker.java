/*
 * Singleton that times app launch in phases and reports the result once the home screen has
 * rendered. start stamps the launch origin and the system-prepare start, and other code then calls
 * the mark methods as each phase begins and ends, each storing a wall-clock millisecond timestamp
 * in a public field. stop derives phase durations from those fields, logs them, records an
 * exception for slow launches and sends one tracking event through the activity's PageTracker. The
 * started, interrupted and startedFromBackground flags decide whether stop reports at all, and
 * interrupt and a completed stop both set interrupted so a later stop is ignored.
 */
package com.dalveren.app.tracking.performance;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.tracking.trackingv3.PageTracker;
import com.dalveren.app.tracking.trackingv3.model.Info;
import com.dalveren.app.ui.base.BaseActivity;
import com.dalveren.log.LogUtil;

import java.util.HashMap;

public class StarterTmsPerformanceTracker {

    /**
     * INSTANCE is created when this holder class is first initialized, on the first getInstance
     * call, and class initialization runs once, so every caller gets the same object.
     */
    public static class InstanceHolder {
        public static final StarterTmsPerformanceTracker INSTANCE = new StarterTmsPerformanceTracker();

        public static StarterTmsPerformanceTracker getInstance() {
            return INSTANCE;
        }
    }

    public static StarterTmsPerformanceTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Timestamps from System.currentTimeMillis; a field left at 0 means its mark method was never
     * called, which stop checks for businessInitEnd and homeRenderStart.
     */
    public long startTime;
    public long systemPrepareStart;
    public long systemPrepareEnd;
    public long businessInitStart;
    public long businessInitEnd;
    public long homeRenderStart;
    public long homeRenderEnd;
    public long homeStoreDetailStart;
    public long homeStoreDetailEnd;

    public long splashEnd;
    public long homeStart;

    public boolean started;
    public boolean interrupted;
    public boolean startedFromBackground;
    /**
     * Extra event properties, replaced with an empty map on each start; stop copies whatever
     * entries were added into the tracking payload.
     */
    public HashMap<String, String> properties;
    public int firstLaunch; //是否首次启动

    public void start() {
        if (started) {
            LogUtil.info(TAG, "have started, start time will update");
        }

        // Calling start again resets startTime and properties but leaves the other timestamps and
        // flags as they were.
        startTime = System.currentTimeMillis();
        properties = new HashMap<>();
        started = true;

        markSystemPrepareStart();

        // Posted to the main looper, so the check runs only after the messages already queued
        // there and sees homeRenderStart as it stands at that moment.
        new Handler(Looper.getMainLooper()).post(new StartFromBackgroundRunnable());
    }

    /**
     * 主线程执行时若首页渲染尚未开始，标记为后台启动
     */
    public class StartFromBackgroundRunnable implements Runnable {
        @Override
        public void run() {
            LogUtil.info(TAG, "StartFromBackgroundRunnable.run");
            // Still 0 means home rendering had not begun when the posted message ran, so the
            // launch counts as a background start and stop will not report it.
            if (homeRenderStart == 0) {
                startedFromBackground = true;
            }
        }
    }

    public void interrupt(String reason) {
        LogUtil.info(TAG, "interrupt by: " + reason);
        interrupted = true;
    }

    public void markHomeStart() {
        homeStart = System.currentTimeMillis();
    }
    public void markSplashEnd() {
        splashEnd = System.currentTimeMillis();
    }

    public void markSystemPrepareStart() {
        systemPrepareStart = System.currentTimeMillis();
        LogUtil.info(TAG, "system prepare start: " + systemPrepareStart);
    }

    public void markSystemPrepareEnd() {
        systemPrepareEnd = System.currentTimeMillis();
        LogUtil.info(TAG, "system prepare end: " + systemPrepareEnd);
    }

    public void markBusinessInitStart() {
        businessInitStart = System.currentTimeMillis();
        LogUtil.info(TAG, "business initialization start: " + businessInitStart);
    }

    public void markBusinessInitEnd() {
        businessInitEnd = System.currentTimeMillis();
        LogUtil.info(TAG, "business initialization end: " + businessInitEnd);
    }

    public void markHomeStoreDetailStart() {
        homeStoreDetailStart = System.currentTimeMillis();;
        LogUtil.info(TAG, "home get store detail start: " + homeStoreDetailStart);
    }

    public void markHomeStoreDetailEnd() {
        homeStoreDetailEnd = System.currentTimeMillis();;
        LogUtil.info(TAG, "home get store detail end: " + homeStoreDetailEnd);
    }

    public void markHomeRenderStart() {
        homeRenderStart = System.currentTimeMillis();
        LogUtil.info(TAG, "home screen rendering start: " + homeRenderStart);
    }

    public void markHomeRenderEnd() {
        homeRenderEnd = System.currentTimeMillis();
        LogUtil.info(TAG, "home screen rendering end: " + homeRenderEnd);
    }

    public void setFirstLaunch(int firstLaunch) {
        this.firstLaunch = firstLaunch;
    }

    private static final String TAG = "StarterTmsPerformance";

    public void stop(Activity activity) {
        // Marked before the guard checks, so homeRenderEnd is overwritten even when stop then
        // returns without reporting.
        markHomeRenderEnd();
        LogUtil.info(TAG, "StarterTmsPerformance stop begin...");
        if (!started) {
            LogUtil.info(TAG, "please start first");
            return;
        }
        if (interrupted) {
            LogUtil.info(TAG, "you have stopped, can not stop again");
            return;
        }
        // Both required marks must have been recorded; with a 0 here the derived durations would
        // come out as raw epoch values.
        if (businessInitEnd == 0 || homeRenderStart == 0 || startedFromBackground) {
            LogUtil.info(TAG, "invalid data, need not report");
            return;
        }
        try {
            long endTime = System.currentTimeMillis();
            // Measured from the last start call to now; for example startTime 1000 and endTime
            // 4500 give a duration of 3500 ms.
            long duration = endTime - startTime;

            long systemPrepareDuration = systemPrepareEnd - systemPrepareStart;
            long businessInitDuration = businessInitEnd - businessInitStart;
            long homeRenderDuration = homeRenderEnd - homeRenderStart;
            long homeStoreDetailInterval = homeStoreDetailEnd - homeStoreDetailStart;
            long splashSpendTime = splashEnd - homeRenderStart;
            long homeSpendTime = homeRenderEnd - homeStart;
            long splash2HomeSpendTime = homeStart - splashEnd;

            LogUtil.info(TAG, "starter tms startTime: " + startTime + " endTime: "+ endTime);
            LogUtil.info(TAG, "duration: " + duration);
            LogUtil.infoFormatted(TAG, "systemPrepare start time -- %d, end time -- %d, total -- %d", systemPrepareStart, systemPrepareEnd, systemPrepareDuration);
            LogUtil.infoFormatted(TAG, "businessInitialization start time -- %d, end time -- %d, total -- %d", businessInitStart, businessInitEnd, businessInitDuration);
            LogUtil.infoFormatted(TAG, "homeScreenRendering start time -- %d, end time -- %d, total -- %d", homeRenderStart, homeRenderEnd, homeRenderDuration);
            LogUtil.infoFormatted(TAG, "homeGetStoreDetail start time -- %d, end time -- %d, total -- %d", homeStoreDetailStart, homeStoreDetailEnd, homeStoreDetailInterval);
            LogUtil.infoFormatted(TAG, "splashSpendTime=%d", splashSpendTime);
            LogUtil.infoFormatted(TAG, "homeSpendTime=%d", homeSpendTime);
            LogUtil.infoFormatted(TAG, "splash2HomeSpendTime=%d", splash2HomeSpendTime);
            // Gets the sum of the three main phases, for example 10000 + 20000 + 16000 = 46000 ms,
            // which reaches the 45 s limit and is recorded; this runs before the activity type
            // check below.
            reportLaunchTimeout(systemPrepareDuration + businessInitDuration + homeRenderDuration);

            // Round-trips the map through Gson to get a mutable JsonObject that the fixed metrics
            // can be added to.
            JsonObject propertiesObj = JsonParser.parseString((new Gson()).toJson(properties)).getAsJsonObject();
            if (!(activity instanceof BaseActivity)) {
                LogUtil.error(TAG, "stop activity not base activity!");
                return;
            }
            propertiesObj.addProperty("first_launch", firstLaunch);
            propertiesObj.addProperty("time_consume", duration);
            propertiesObj.addProperty("system_prepare_time", systemPrepareDuration);
            propertiesObj.addProperty("business_initialization_time", businessInitDuration);
            propertiesObj.addProperty("home_screen_rendering_time", homeRenderDuration);
            propertiesObj.addProperty("home_get_store_detail_interval", homeStoreDetailInterval);
            propertiesObj.addProperty("splash_spend_time", splashSpendTime);
            propertiesObj.addProperty("splash_to_home_duration", splash2HomeSpendTime);
            propertiesObj.addProperty("home_spend_time", homeSpendTime);

            BaseActivity currActivity = (BaseActivity) activity;
            PageTracker tracker = currActivity.getBiTrackerV3();
            if (tracker != null) {
                tracker.trackActionWithBuilder("action_launch_time", Info.InfoBuilder.builder()
                        .withPageType("partner_app_launch"), propertiesObj);
            } else {
                LogUtil.error(TAG, "stop biTrack null!");
            }
            interrupted = true;

        } catch (Exception e) {
            // An exception while building or sending the event is logged and swallowed, leaving
            // interrupted unset so stop can run again.
            LogUtil.logException(TAG, e);
        }
    }

    /**
     * The limit is 45 * 1000 = 45000 ms, and shorter durations return without recording. The
     * exception only carries the message and is passed to the fabric client's recordException,
     * never thrown.
     */
    public final void reportLaunchTimeout(long duration) {
        if (duration < 45 * 1000) {
            return;
        }
        Exception exception = new Exception("app launch timeout recorder, launch duration=" + duration);
        ShopeeApplication.get().getComponent().fabricClient().recordException(exception);
    }
}
