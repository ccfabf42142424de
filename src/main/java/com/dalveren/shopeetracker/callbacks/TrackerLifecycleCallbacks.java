package com.dalveren.shopeetracker.callbacks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Activity callbacks of the tracker: passes each activity event on to its listeners and tells
 * them when the app as a whole goes to the foreground (first started activity) or background
 * (last stopped activity).
 */
public class TrackerLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onAppInForeground(Activity activity);

        void onAppInBackground(Activity activity);

        void onActivityCreated(Activity activity);

        void onActivityDestroyed(Activity activity);

        void onActivityPaused(Activity activity);

        void onActivityResumed(Activity activity);

        void onActivityStarted(Activity activity);

        void onActivityStopped(Activity activity);
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private int startedCount;

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (Listener l : listeners) l.onActivityCreated(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            for (Listener l : listeners) l.onAppInForeground(activity);
        }
        for (Listener l : listeners) l.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (Listener l : listeners) l.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (Listener l : listeners) l.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount = Math.max(0, startedCount - 1);
        for (Listener l : listeners) l.onActivityStopped(activity);
        if (startedCount == 0) {
            for (Listener l : listeners) l.onAppInBackground(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (Listener l : listeners) l.onActivityDestroyed(activity);
    }
}
