/*
 * Implements the IKeepAlive service registered with ARouter through two means: a foreground
 * service started from the application context, and a floating window shown through FloatViewApi
 * whose click opens the home activity.
 */
package com.dalveren.lib.keepalive

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalveren.core.services.IHomeIntent
import com.dalveren.core.services.IKeepAlive
import com.dalveren.lib.keepalive.ui.FloatViewApi
import com.dalveren.util.ActivityUtils
import com.dalveren.util.AppContextHolder
import com.dalveren.util.extension.startServiceSafely
import java.lang.ref.WeakReference

@Route(path = "/keepAlive/KeepAliveImpl")
class KeepAliveImpl : IKeepAlive {
    private fun onFloatViewClick(context: Context, view: View?) {
        // The activity class comes from the IHomeIntent service found through ARouter, and the
        // intent is built on the application context but started from whichever context the click
        // supplies.
        val intent = ARouter.getInstance().navigation(IHomeIntent::class.java).targetActivity
        ActivityUtils.safeStart(context, Intent(AppContextHolder.getContext(), intent))
    }

    override fun setActivityKeepAlive(activity: Activity, requestPermission: Boolean) {
        // Held weakly so the listener kept by the FloatViewApi singleton does not keep the
        // activity alive.
        val activityRef = WeakReference(activity)
        // Once the activity is gone, the click starts from the application context instead.
        FloatViewApi.show(activity, requestPermission, View.OnClickListener {
            onFloatViewClick(activityRef.get() ?: AppContextHolder.getContext(), it)
        })
    }

    // 开启一个前台服务并抛出常驻通知
    override fun startKeepAlive() {
        AppContextHolder.getContext().startServiceSafely(ForegroundNotificationService::class.java)
    }

    /**
     * True when the app cannot draw overlays, which happens only on Android M and above.
     */
    override fun isKeepAliveActive(): Boolean = !OverlayPermissionHelper.hasOverlayPermission()

    override fun init(context: Context?) {
    }

    override fun stopKeepAlive() {
        // Only the floating window is hidden; ForegroundNotificationService is not stopped here.
        FloatViewApi.hide()
    }
}
