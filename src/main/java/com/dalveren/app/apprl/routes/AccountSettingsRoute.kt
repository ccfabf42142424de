/*
 * Route under LoginRequiredRoute for the exact path "ACCOUNT_SETTINGS"; it names no activity and
 * opens through a web intent instead.
 */
package com.dalveren.app.apprl.routes

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonObject
import com.dalveren.app.apprl.routes.base.LoginRequiredRoute
import com.dalveren.app.util.client.ClientUtil
import com.dalveren.navigator.routing.UrlRoute
import com.dalveren.navigator.routing.path.ExactPathMatcher

class AccountSettingsRoute : LoginRequiredRoute() {

  override fun getLaunchIntent(
    activity: Activity?, route: UrlRoute?, params: JsonObject?, logged: Boolean
  ): Intent? {
    // All arguments go unchanged to the shared web-intent helper, and whatever it returns, null
    // included, becomes the launch intent.
    return ClientUtil.NavigationHelper.createWebIntent(activity, route, params, logged)
  }

  override fun getPath(): ExactPathMatcher = ExactPathMatcher("ACCOUNT_SETTINGS")

  override fun getActivity(): Nothing? = null
}
