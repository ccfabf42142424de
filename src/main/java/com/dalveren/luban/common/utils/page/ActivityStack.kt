/*
 * The started activities of the process, oldest first, kept as weak references. LuBanMulSDK
 * registers it for the application's activity callbacks when the SDK attaches.
 */
package com.dalveren.luban.common.utils.page

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

object ActivityStack : Application.ActivityLifecycleCallbacks {

    private val stack = ArrayList<WeakReference<Activity>>()

    fun getTopActivityRef(): WeakReference<Activity>? = synchronized(stack) {
        stack.lastOrNull { it.get() != null }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(stack) {
            stack.removeAll { it.get() == null || it.get() === activity }
            stack.add(WeakReference(activity))
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // A resumed activity is the top one again, for example after the one above it finished.
        onActivityCreated(activity, null)
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(stack) {
            stack.removeAll { it.get() == null || it.get() === activity }
        }
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
