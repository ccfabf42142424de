/*
 * Route under LoginRequiredRoute that maps the exact path "PUSH_NOTIFICATION_RINGTONE_SETTINGS" to
 * NotificationSoundsActivity_, leaving intent building to the base class.
 */
package com.dalveren.app.apprl.routes

import com.dalveren.app.apprl.routes.base.LoginRequiredRoute
import com.dalveren.app.ui.setting.notificationsound.NotificationSoundsActivity_
import com.dalveren.navigator.routing.path.ExactPathMatcher

class PushRingtoneSettingsRoute : LoginRequiredRoute() {

  override fun getPath(): ExactPathMatcher = ExactPathMatcher("PUSH_NOTIFICATION_RINGTONE_SETTINGS")

  override fun getActivity(): Class<NotificationSoundsActivity_> = NotificationSoundsActivity_::class.java
}
