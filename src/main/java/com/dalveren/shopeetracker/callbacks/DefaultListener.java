package com.dalveren.shopeetracker.callbacks;

import android.app.Activity;

/**
 * A TrackerLifecycleCallbacks listener that ignores every event; subclasses override what they
 * need.
 */
public class DefaultListener implements TrackerLifecycleCallbacks.Listener {
    @Override
    public void onAppInForeground(Activity activity) {}

    @Override
    public void onAppInBackground(Activity activity) {}

    @Override
    public void onActivityCreated(Activity activity) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}
}
