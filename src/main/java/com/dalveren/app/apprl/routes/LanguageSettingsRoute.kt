/*
 * Maps "LANGUAGE_SETTINGS" to the language settings screen; the launch intent comes from that
 * activity's intent builder with no extras, and getActivity names the same class.
 */
package com.dalveren.app.apprl.routes

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonObject
import com.dalveren.app.ui.setting.language.LanguageSettingActivity_
import com.dalveren.navigator.routing.BaseRoute
import com.dalveren.navigator.routing.UrlRoute
import com.dalveren.navigator.routing.path.ExactPathMatcher

class LanguageSettingsRoute : BaseRoute() {

  override fun getPath(): ExactPathMatcher = ExactPathMatcher("LANGUAGE_SETTINGS")

  override fun getLaunchIntent(
    activity: Activity?, route: UrlRoute?, params: JsonObject?, logged: Boolean
  ): Intent {
    // Route, params and login state are ignored, so every launch opens the same screen.
    return LanguageSettingActivity_.intent(activity).get()
  }

  override fun getActivity(): Class<LanguageSettingActivity_> = LanguageSettingActivity_::class.java
}
