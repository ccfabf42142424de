/*
 * Follows activities through the application lifecycle callbacks to know which one is in front,
 * and keeps React Native hosts told of it. Each created activity gets a record with its creation
 * time and a state. Pause, resume and stop update that state and recompute resumedActivity as the
 * newest record in RESUMED. That activity is then passed to onHostResume of the React instance
 * managers the IReact service reports for it. Pause and resume are counted only for activities
 * whose bundle the service reports ready.
 */
package com.dalveren.app.ui.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.ReactInstanceManager;
import com.dalveren.app.services.react.IReact;
import com.dalveren.react.sdk.activity.IReactHostActivity;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Weak keys keep the map from holding activities alive, and onActivityDestroyed also removes
     * entries directly.
     */
    public Map<Activity, ActivityRecord> activityRecords = new WeakHashMap<>();
    public Activity resumedActivity = null;

    public enum STATE {
        CREATED,
        STARTED,
        RESUMED,
        PAUSED,
        STOPPED
    }

    public static class ActivityRecord {
        /**
         * Creation time, which updateResumedActivity uses to prefer the newest resumed activity.
         */
        public long timestamp = System.currentTimeMillis();
        public STATE state = STATE.CREATED;

        public static STATE getState(ActivityRecord record) {
            return record.state;
        }

        public static STATE setState(ActivityRecord record, STATE state) {
            record.state = state;
            return state;
        }

        public static long getTimestamp(ActivityRecord record) {
            return record.timestamp;
        }
    }

    public Activity getResumedActivity() {
        return this.resumedActivity;
    }

    public void markPaused(Activity activity) {
        ActivityRecord activityRecord = this.activityRecords.get(activity);
        if (activityRecord != null) {
            ActivityRecord.setState(activityRecord, STATE.PAUSED);
        }
        updateResumedActivity();
    }

    public void markResumed(Activity activity) {
        ActivityRecord activityRecord = this.activityRecords.get(activity);
        if (activityRecord != null) {
            ActivityRecord.setState(activityRecord, STATE.RESUMED);
        }
        updateResumedActivity();
    }

    /**
     * Tells the manager which activity is in front, which may be null. When the manager's current
     * React context holds a different activity, that context is told directly as well. A null
     * manager is ignored.
     */
    public final void resumeReactHost(ReactInstanceManager reactInstanceManager) {
        if (reactInstanceManager == null) {
            return;
        }
        Activity activity = this.resumedActivity;
        reactInstanceManager.onHostResume(activity);
        if (reactInstanceManager.getCurrentReactContext() == null || reactInstanceManager.getCurrentReactContext().getCurrentActivity() == activity) {
            return;
        }
        reactInstanceManager.getCurrentReactContext().onHostResume(activity);
    }

    // Picks the most recently created activity that is in the RESUMED state
    public final void updateResumedActivity() {
        Activity activity = null;
        // Starting at -1 lets any real timestamp win. With A created at 1000 and B at 2000, both
        // RESUMED, B is chosen. Equal times keep whichever record the map yields first.
        long latestTimestamp = -1;
        this.resumedActivity = null;
        for (Map.Entry<Activity, ActivityRecord> entry : this.activityRecords.entrySet()) {
            ActivityRecord value = entry.getValue();
            if (ActivityRecord.getState(value) == STATE.RESUMED && ActivityRecord.getTimestamp(value) > latestTimestamp) {
                activity = entry.getKey();
                latestTimestamp = ActivityRecord.getTimestamp(value);
            }
        }
        this.resumedActivity = activity;
        // When the service reports the activity as attached, all its managers are resumed and the
        // IReactHostActivity path below is skipped.
        if (ARouter.getInstance().navigation(IReact.class).isAttached(activity)) {
            List<ReactInstanceManager> instances = ARouter.getInstance().navigation(IReact.class).getInstances(this.resumedActivity);
            if (instances != null) {
                for (ReactInstanceManager reactInstanceManager : instances) {
                    resumeReactHost(reactInstanceManager);
                }
                return;
            }
            return;
        }
        // instanceof is false for null, so no React host is resumed when no activity is in front.
        if (this.resumedActivity instanceof IReactHostActivity) {
            resumeReactHost(ARouter.getInstance().navigation(IReact.class).getReactInstanceManager(this.resumedActivity));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        this.activityRecords.put(activity, new ActivityRecord());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        this.activityRecords.remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Activities whose bundle is not ready never reach RESUMED here, so they are never chosen
        // as the front activity.
        if (ARouter.getInstance().navigation(IReact.class).isBundleReady(activity)) {
            markPaused(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (ARouter.getInstance().navigation(IReact.class).isBundleReady(activity)) {
            markResumed(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Start only updates the state and does not recompute the front activity.
        ActivityRecord activityRecord = this.activityRecords.get(activity);
        if (activityRecord != null) {
            ActivityRecord.setState(activityRecord, STATE.STARTED);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityRecord activityRecord = this.activityRecords.get(activity);
        if (activityRecord != null) {
            ActivityRecord.setState(activityRecord, STATE.STOPPED);
        }
        // Stop recomputes so that an activity whose pause was skipped, and which is still marked
        // RESUMED, stops counting as the front activity.
        updateResumedActivity();
    }

    public String getCurrentActivityName() {
        Activity activity = this.resumedActivity;
        // Returns an empty string when no activity is in front.
        return activity != null ? activity.getLocalClassName() : "";
    }
}
