package com.dalveren.app.apprl.routes

import com.dalveren.app.apprl.routes.base.LoginRequiredRoute
import com.dalveren.app.ui.setting.privacy.PrivacyActivity_
import com.dalveren.navigator.routing.path.ExactPathMatcher

class PrivacySettingsRoute : LoginRequiredRoute() {

  override val path: ExactPathMatcher
    get() = ExactPathMatcher("PRIVACY_SETTINGS")

  override val activity: Class<PrivacyActivity_>
    get() = PrivacyActivity_::class.java

}
