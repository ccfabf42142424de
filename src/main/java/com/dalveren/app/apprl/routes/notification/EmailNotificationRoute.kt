/*
 * Binds the exact path EMAIL_NOTIFICATION_SETTINGS to the email notification activity, behind
 * whatever login check LoginRequiredRoute applies.
 */
package com.dalveren.app.apprl.routes.notification

import com.dalveren.app.apprl.routes.base.LoginRequiredRoute
import com.dalveren.app.ui.setting.emailnotification.EmailNotificationActivity_
import com.dalveren.navigator.routing.path.ExactPathMatcher

class EmailNotificationRoute : LoginRequiredRoute() {
    override fun getPath() = ExactPathMatcher("EMAIL_NOTIFICATION_SETTINGS")

    override fun getActivity() =
        EmailNotificationActivity_::class.java
}
