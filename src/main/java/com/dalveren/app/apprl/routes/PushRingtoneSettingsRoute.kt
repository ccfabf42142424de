package com.dalveren.app.apprl.routes

import com.dalveren.app.apprl.routes.base.LoginRequiredRoute
import com.dalveren.app.ui.setting.notificationsound.NotificationSoundsActivity_
import com.dalveren.navigator.routing.path.ExactPathMatcher

class PushRingtoneSettingsRoute : LoginRequiredRoute() {

  override val path: ExactPathMatcher
    get() = ExactPathMatcher("PUSH_NOTIFICATION_RINGTONE_SETTINGS")

  override val activity: Class<NotificationSoundsActivity_>
    get() = NotificationSoundsActivity_::class.java
}
