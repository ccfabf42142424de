package com.dalveren.design.toast

import android.app.Activity
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps the activity the toasts are shown over: the last one created, started or resumed, until
 * it is destroyed. Held weakly so the activity is not leaked.
 */
internal class ActivityTracker {

    private var current: WeakReference<Activity>? = null

    fun getCurrentActivity(): Activity? = current?.get()

    private fun track(activity: Activity) {
        current = WeakReference(activity)
    }

    fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = track(activity)

    fun onActivityStarted(activity: Activity) = track(activity)

    fun onResumed(activity: Activity) = track(activity)

    fun onPaused(activity: Activity) {
    }

    fun onActivityStopped(activity: Activity) {
    }

    fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
    }

    fun onActivityDestroyed(activity: Activity) {
        if (current?.get() == activity) {
            current = null
        }
    }
}
