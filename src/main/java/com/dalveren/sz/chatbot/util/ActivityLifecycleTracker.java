/*
 * Registers activity lifecycle callbacks on the application as soon as it is constructed. Only
 * resume and pause events are forwarded to a single replaceable listener, and all other lifecycle
 * events are ignored. While no listener is set, events go to a do-nothing listener, so callbacks
 * that fire before setListener never reach null. The callbacks are not unregistered here.
 */
package com.dalveren.sz.chatbot.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

public class ActivityLifecycleTracker {

    public final Application application;
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    public ActivityListener listener;

    public ActivityLifecycleTracker(@NonNull Application application) {
        this.application = application;
        this.lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                // The log also prints the listener, which is a fresh no-op instance when none is
                // set.
                Log.d("LiveChat", "activity resumed " + activity + " callback " + getListenerOrNoop());
                getListenerOrNoop().onResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.d("LiveChat", "activity paused" + activity + " callback " + getListenerOrNoop());
                getListenerOrNoop().onPaused(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        };
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * The field is read once into a local, so the null check and the return see the same value. A
     * new no-op object is built on every call while the field is null.
     */
    public final ActivityListener getListenerOrNoop() {
        ActivityListener listener = this.listener;
        if (listener == null) {
            listener = new ActivityListener() {
                @Override
                public void onResumed(Activity activity) {

                }

                @Override
                public void onPaused(Activity activity) {

                }
            };
        }
        return listener;
    }

    /**
     * Passing null restores the no-op behaviour. Only one listener is held, so a second call
     * replaces the first.
     */
    public void setListener(ActivityListener listener) {
        this.listener = listener;
    }

    public interface ActivityListener {

        void onResumed(Activity activity);

        void onPaused(Activity activity);
    }
}
