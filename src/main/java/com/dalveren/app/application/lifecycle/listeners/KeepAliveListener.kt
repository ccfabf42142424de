/*
 * Switches a keep-alive service as the app moves between background and foreground, and checks the
 * isOpenKeepAlive setting on every transition. Going to the background calls
 * setActivityKeepAlive(activity, false) only when the home activity service reports an activity
 * and a current activity was passed in. Coming to the foreground calls stopKeepAlive. Both
 * services are looked up through ARouter on each call, not kept in fields.
 */
package com.dalveren.app.application.lifecycle.listeners

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.application.lifecycle.LifecycleDefaults
import com.dalveren.app.application.lifecycle.LifecycleDispatcher
import com.dalveren.app.services.home.IHomeActivity
import com.dalveren.core.services.IKeepAlive

class KeepAliveListener : LifecycleDispatcher.LifecycleListener {
    override fun onAppInBackground(application: ShopeeApplication, activity: Activity?) {
        super.onAppInBackground(application, activity)
        // The setting is read on each event, so a change takes effect at the next background or
        // foreground transition.
        if (!ShopeeApplication.get().component.settingConfigStore().isOpenKeepAlive) {
            return
        }

        // With no home activity, the method returns before touching the keep-alive service for the
        // current activity.
        val act = ARouter.getInstance().navigation(IHomeActivity::class.java).activity
        if (act == null) {
            return
        }
        if (activity != null) {
            ARouter.getInstance().navigation(IKeepAlive::class.java).setActivityKeepAlive(activity, false)
        }
    }

    override fun onAppInForeground(application: ShopeeApplication, activity: Activity?) {
        super.onAppInForeground(application, activity)
        if (!ShopeeApplication.get().component.settingConfigStore().isOpenKeepAlive) {
            return
        }

        // Runs whether or not the background step did anything.
        ARouter.getInstance().navigation(IKeepAlive::class.java).stopKeepAlive()
    }

    override fun onActivityCreated(activity: Activity?) = LifecycleDefaults.onCreated(this, activity)
    override fun onActivityDestroyed(activity: Activity?) = LifecycleDefaults.onDestroyed(this, activity)
    override fun onActivityPaused(activity: Activity?) = LifecycleDefaults.onPaused(this, activity)
    override fun onActivityResumed(activity: Activity?) = LifecycleDefaults.onResumed(this, activity)
    override fun onActivityStarted(activity: Activity?) = LifecycleDefaults.onStarted(this, activity)
    override fun onActivityStopped(activity: Activity?) = LifecycleDefaults.onStopped(this, activity)
}
