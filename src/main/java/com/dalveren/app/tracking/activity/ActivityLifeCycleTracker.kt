/*
 * Hooks into activity lifecycle callbacks and acts only on resume. On each resume it writes a
 * breadcrumb line with the screen name, the URL without its query string when there is one, and
 * the activity's hash code to the FabricClient log. It also logs a "UPV" entry through
 * SPLoggerHelper, with the screen name and any extra parameters from the activity's auto-track
 * config. All other callbacks are empty.
 */
package com.dalveren.app.tracking.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.tracking.splogger.entity.UPVData
import com.dalveren.app.tracking.splogger.helper.SPLoggerHelper
import com.dalveren.app.ui.base.BaseActivity
import com.dalveren.app.util.FabricClient
import com.dalveren.autotracker.interfaces.AutoTrackHost

class ActivityLifeCycleTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Kept as a separate Lazy so the client is taken from the application component on the first
     * resume, not when the tracker is built.
     */
    private val fabricClientLazy = lazy {
        ShopeeApplication.get().component.fabricClient()
    }

    private val fabricClient: FabricClient by fabricClientLazy

    /**
     * BaseActivity subclasses supply their own screenName; any other activity falls back to its
     * simple class name.
     */
    private fun Activity.getScreenName2(): String {
        return if (this is BaseActivity) screenName else this::class.java.simpleName
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        val baseActivity = activity as? BaseActivity
        val url = baseActivity?.url
        // Taking element 0 of split('?') drops the query, so "app/item?id=7" is logged as
        // "app/item"; a URL without '?' is kept whole.
        val msg = if (baseActivity == null || url == null) {
            "${activity.getScreenName2()} | id:${activity.hashCode()}"
        } else {
            "${activity.getScreenName2()} | url: ${url.split('?')[0]} | id:${activity.hashCode()}"
        }
        fabricClient.log(msg)
        val autoTrackHost = activity as? AutoTrackHost
        val autoTrackConfig = autoTrackHost?.provideAutoTrackConfig()
        // Activities that don't implement AutoTrackHost, or give no config, send null as the extra
        // parameters.
        SPLoggerHelper.logData("UPV", UPVData(activity.getScreenName2(), autoTrackConfig?.extraParam()))
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

}
