/*
 * Activity lifecycle callback contract extended with foreground and background events, which
 * implementers must supply. Each inherited callback it defaults, except destroy, forwards to an
 * empty static method in the nested defaults class and passes itself along, so implementers
 * override only the callbacks they care about. onActivityStopped has no default here, so every
 * implementer must still provide it.
 */
package com.dalveren.apm.base.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Observe activity lifecycle and foreground state
 */
public interface ActivityObserver extends Application.ActivityLifecycleCallbacks {

    /**
     * called when foreground activity change.
     *
     * @param activity activity Cannot be null.
     */
    void onActivityForeground(@NonNull Activity activity);

    /**
     * called when no activity in foreground.
     *
     * @param activity activity Cannot be null.
     */
    void onActivityBackground(@NonNull Activity activity);

    @Override
    default void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        // Routing through the static helper keeps the default behavior in one place.
        ActivityObserverDefaults.onActivityCreated(this, activity, bundle);
    }

    @Override
    default void onActivityStarted(@NonNull Activity activity) {
        ActivityObserverDefaults.onActivityStarted(this, activity);
    }

    @Override
    default void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        ActivityObserverDefaults.onActivitySaveInstanceState(this, activity, bundle);
    }

    @Override
    default void onActivityPaused(@NonNull Activity activity) {
        ActivityObserverDefaults.onActivityPaused(this, activity);
    }

    @Override
    default void onActivityResumed(@NonNull Activity activity) {
        ActivityObserverDefaults.onActivityResumed(this, activity);
    }

    /**
     * Destroy is a no-op in place and has no matching method in the defaults class.
     */
    @Override
    default void onActivityDestroyed(@NonNull Activity activity) {
    }

    // define the default implementation of these methods
    final class ActivityObserverDefaults {
        /**
         * Each default ignores its arguments and returns at once; the observer parameter is not
         * used.
         */
        public static void onActivityCreated(ActivityObserver o, Activity activity, @Nullable Bundle bundle) {
        }

        public static void onActivityStarted(ActivityObserver o, Activity activity) {
        }

        public static void onActivitySaveInstanceState(ActivityObserver o, Activity activity, Bundle bundle) {
        }

        public static void onActivityPaused(ActivityObserver o, Activity activity) {
        }

        public static void onActivityResumed(ActivityObserver o, Activity activity) {
        }
    }
}
