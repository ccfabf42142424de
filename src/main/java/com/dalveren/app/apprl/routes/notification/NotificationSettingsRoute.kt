/*
 * Maps the exact path NOTIFICATION_SETTINGS to an activity class supplied at call time by the
 * INotification service through ARouter.
 */
package com.dalveren.app.apprl.routes.notification

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.dalveren.app.apprl.routes.base.LoginRequiredRoute
import com.dalveren.app.services.INotification
import com.dalveren.navigator.routing.path.ExactPathMatcher

class NotificationSettingsRoute : LoginRequiredRoute() {
    override fun getPath() = ExactPathMatcher("NOTIFICATION_SETTINGS")

    /**
     * The !! makes a null activity class from the service throw NullPointerException.
     */
    override fun getActivity(): Class<out Activity> {
        return ARouter.getInstance().navigation(INotification::class.java)
            .getNotificationSettingsActivity()!!
    }
}
