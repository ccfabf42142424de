/*
 * HijackRoute matched by a LoginPathGuard for "LOGIN" rather than an exact matcher, with no screen
 * class of its own.
 */
package com.dalveren.app.apprl.routes

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonObject
import com.dalveren.app.apprl.helpers.LoginPathGuard
import com.dalveren.app.apprl.routes.base.HijackRoute
import com.dalveren.app.util.client.ClientUtil
import com.dalveren.navigator.routing.UrlRoute

class LoginRoute : HijackRoute() {

  override fun getLaunchIntent(
    activity: Activity?, route: UrlRoute?, params: JsonObject?, logged: Boolean
  ): Intent? {
    // The intent comes entirely from the shared navigation helper, with every argument passed
    // through unchanged.
    return ClientUtil.NavigationHelper.createNavigationIntent(activity, route, params, logged)
  }

  override fun getPath(): LoginPathGuard = LoginPathGuard("LOGIN")

  override fun getActivity(): Nothing? = null
}
