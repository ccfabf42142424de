/*
 * Starts a reload of the native home page's DSL data when the app comes back to the foreground
 * after having been in the background. The reload happens only if at least ten minutes of uptime
 * have passed since lastUpdateTimeMs. onAppInBackground sets a flag that onAppInForeground reads,
 * and the flag is never reset here, so once it is set every later foreground event runs the
 * timeout check. Activity callbacks go to LifecycleDefaults.
 */
package com.dalveren.app.application.lifecycle.listeners

import android.app.Activity
import android.os.SystemClock
import android.text.format.DateUtils
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.application.lifecycle.LifecycleDefaults
import com.dalveren.app.application.lifecycle.LifecycleDispatcher
import com.dalveren.app.ui.home.native_home.configs.HomePageConfigure
import com.dalveren.app.ui.home.native_home.engine.DSLDataLoader
import com.dalveren.log.LogUtil

object DslDataListener : LifecycleDispatcher.LifecycleListener {
    /**
     * Ten minutes, measured as a difference of SystemClock.uptimeMillis values, so time the device
     * spends in deep sleep does not count toward it.
     */
    private const val BACKGROUND_TIMEOUT = DateUtils.MINUTE_IN_MILLIS * 10

    /**
     * Compared against SystemClock.uptimeMillis, so it only makes sense when set from that same
     * clock. With the starting value of 0, the first check passes once uptime reaches ten minutes.
     */
    var lastUpdateTimeMs = 0L
        set(value) {
            field = value
            LogUtil.debug("DslDataListener", "dslDataListener.setDslDataLastUpdateTimeMs($field)")
        }

    private var wasInBackground = false


    override fun onAppInBackground(application: ShopeeApplication, activity: Activity?) {
        wasInBackground = true
        LogUtil.debug("DslDataListener", "DslDataListener: onAppInBackground")
    }

    override fun onAppInForeground(application: ShopeeApplication, activity: Activity?) {
        if (wasInBackground && HomePageConfigure.isNativeHomeEnabled()) {
            // Example: a last update at 1,000,000 ms uptime and a return to the foreground at
            // 1,700,000 ms give 700,000 ≥ 600,000, so a load starts. Its completion callback is
            // empty.
            if (SystemClock.uptimeMillis() - lastUpdateTimeMs >= BACKGROUND_TIMEOUT) {
                DSLDataLoader.loadNewData {}
                LogUtil.debug("DslDataListener", "DslDataListener: Data load triggered ")
            } else {
                LogUtil.debug("DslDataListener", "DslDataListener: Data load not triggered for no timeout.")
            }
        } else {
            LogUtil.debug("DslDataListener", "DslDataListener: onAppInForeground, wasInBackground=$wasInBackground")
        }
    }

    override fun onActivityCreated(activity: Activity?) = LifecycleDefaults.onCreated(this, activity)
    override fun onActivityDestroyed(activity: Activity?) = LifecycleDefaults.onDestroyed(this, activity)
    override fun onActivityPaused(activity: Activity?) = LifecycleDefaults.onPaused(this, activity)
    override fun onActivityResumed(activity: Activity?) = LifecycleDefaults.onResumed(this, activity)
    override fun onActivityStarted(activity: Activity?) = LifecycleDefaults.onStarted(this, activity)
    override fun onActivityStopped(activity: Activity?) = LifecycleDefaults.onStopped(this, activity)

}
