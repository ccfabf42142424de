/*
 * Route under LoginRequiredRoute that maps the exact path "PRIVACY_SETTINGS" to PrivacyActivity_,
 * with no custom launch intent.
 */
package com.dalveren.app.apprl.routes

import com.dalveren.app.apprl.routes.base.LoginRequiredRoute
import com.dalveren.app.ui.setting.privacy.PrivacyActivity_
import com.dalveren.navigator.routing.path.ExactPathMatcher

class PrivacySettingsRoute : LoginRequiredRoute() {

  override fun getPath(): ExactPathMatcher = ExactPathMatcher("PRIVACY_SETTINGS")

  override fun getActivity(): Class<PrivacyActivity_> = PrivacyActivity_::class.java

}
