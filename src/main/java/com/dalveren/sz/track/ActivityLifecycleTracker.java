/*
 * Tracks started activities to detect when the app comes to the foreground and goes to the
 * background. When the count rises from zero or below, it refreshes the session id, tracks app
 * start, checks first start and cancels any pending end task. When the last started activity
 * stops, it updates the start time, schedules AppEndTask after DEFAULT_TIMEOUT_MILLIS and flushes.
 * Returning within that delay cancels the end event. The counters are static and shared, and
 * equals and hashCode make all instances in a process compare equal.
 */
package com.dalveren.sz.track;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dalveren.sz.track.base.config.TrackConstants;
import com.dalveren.sz.track.base.util.Logger;
import com.dalveren.tracking.api.ProviderTrackRegistry;
import com.dalveren.tracking.fill.BaseEventFiller;
import com.dalveren.tracking.fill.SessionEventFiller;
import com.dalveren.tracking.util.FirstStartManager;

import java.util.Random;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Chosen once per class load, so every instance reports the same hash and equals any other
     * tracker.
     */
    public static final int instanceHash = new Random().nextInt();
    public static int activeActivityCount;
    public static boolean inForeground;
    /**
     * Bound to the main Looper, where the lifecycle callbacks run; the tracker is installed from a
     * startup task on a worker thread. The delayed app-end task runs on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable endRunnable;

    /**
     * inForeground is true only on the step from zero (or below) to one; later starts clear it. So
     * it marks "just entered foreground": starting A gives count 1 and true, then starting B gives
     * 2 and false.
     */
    public static void onActivityStartedCount() {
        if (activeActivityCount <= 0) {
            ActivityLifecycleTracker.activeActivityCount = 1;
            ActivityLifecycleTracker.inForeground = true;
        } else {
            ActivityLifecycleTracker.activeActivityCount += 1;
            ActivityLifecycleTracker.inForeground = false;
        }
    }

    /**
     * A stop at count 0 takes the count to -1. The next stop resets it to 0, and the next start
     * treats it as empty.
     */
    public static void onActivityStoppedCount() {
        ActivityLifecycleTracker.inForeground = false;
        if (activeActivityCount < 0) {
            ActivityLifecycleTracker.activeActivityCount = 0;
        } else {
            ActivityLifecycleTracker.activeActivityCount -= 1;
        }
    }

    public static boolean hasActiveActivities() {
        return ActivityLifecycleTracker.activeActivityCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        try {
            if (activity instanceof FragmentActivity) {
            }
        } catch (Exception e) {
            Logger.withTag("data_tracking_tag").debug("[%s] registerFragmentLifecycleCallbacks fail", activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        onActivityStartedCount();
        // The foreground flag is set on every start but cleared only when no activity remains
        // started.
        BaseEventFiller.setForeground(true);
        if (ActivityLifecycleTracker.inForeground) {
            onAppForeground(activity);
            reportState();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        onActivityStoppedCount();
        if (!hasActiveActivities()) {
            BaseEventFiller.setForeground(false);
            ProviderTrackRegistry.getDefaultTrackAPI().updateAppStartTime();
            // The same Runnable instance is posted here and removed in onAppForeground, which is
            // what lets a quick return cancel the app-end event.
            handler.postDelayed(getEndRunnable(), TrackConstants.DEFAULT_TIMEOUT_MILLIS);
            reportState();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    public final void onAppForeground(Activity activity) {
        trackAppStartEvent();
        FirstStartManager.getInstance(activity).checkAppFirstStart();
        handler.removeCallbacks(getEndRunnable());
    }

    public final void trackAppStartEvent() {
        refreshSessionId();
        ProviderTrackRegistry.getDefaultTrackAPI().trackAppStart();
    }

    public final void refreshSessionId() {
        // The session id is the decimal text of a random int, so it may be negative.
        String id = "" + new Random().nextInt();
        SessionEventFiller.getInstance().setSessionId(id);
    }

    /**
     * Created lazily per tracker instance; cancellation works only on a runnable posted by the
     * same instance.
     */
    public final Runnable getEndRunnable() {
        if (endRunnable == null) {
            endRunnable = new AppEndTask();
        }
        return endRunnable;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof ActivityLifecycleTracker) && (other.hashCode() == hashCode());
    }

    @Override
    public int hashCode() {
        return instanceHash;
    }

    public final void reportState() {
        try {
            // Passes true when flushing on entering the foreground and false when flushing on
            // leaving it. Failures are only logged.
            ProviderTrackRegistry.flushAll(ActivityLifecycleTracker.hasActiveActivities());
        } catch (Exception e) {
            Logger.logThrowable(e);
        }

    }

    public static final class AppEndTask implements Runnable {
        @Override
        public void run() {
            ProviderTrackRegistry.getDefaultTrackAPI().trackAppEnd();
        }
    }
}
