/*
 * Maps the exact path NOTIFICATION_DETECT to an activity class looked up at call time from the
 * INotification service via ARouter.
 */
package com.dalveren.app.apprl.routes.notification

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.dalveren.app.apprl.routes.base.LoginRequiredRoute
import com.dalveren.app.services.INotification
import com.dalveren.navigator.routing.path.ExactPathMatcher

class NotificationDetectRoute : LoginRequiredRoute() {
    override fun getPath() = ExactPathMatcher("NOTIFICATION_DETECT")

    override fun getActivity(): Class<out Activity> {
        // The !! makes a null activity class from the service throw NullPointerException.
        return ARouter.getInstance()
            .navigation(INotification::class.java).getNotificationDetectActivity()!!
    }
}
