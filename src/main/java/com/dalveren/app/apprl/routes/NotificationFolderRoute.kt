/*
 * Opens a notification folder chosen by the "type" param, letting the matching folder build its
 * own intent.
 */
package com.dalveren.app.apprl.routes

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonObject
import com.dalveren.app.apprl.routes.base.LoginRequiredRoute
import com.dalveren.app.ui.actionbox2.notifolder.NotiFolderManager
import com.dalveren.log.LogUtil
import com.dalveren.navigator.routing.UrlRoute
import com.dalveren.navigator.routing.path.ExactPathMatcher

class NotificationFolderRoute : LoginRequiredRoute() {

  override fun getLaunchIntent(
    activity: Activity?, route: UrlRoute?, params: JsonObject?, logged: Boolean
  ): Intent? {
    try {
      // A missing type, or a type with no matching folder, gives null through the safe calls; a
      // "type" that can't be read as a string throws and is logged, also giving null.
      return NotiFolderManager.findFolderByKey(
        params?.get("type")?.asString
      )?.createIntent(activity, route, params, logged)
    } catch (e: Exception) {
      LogUtil.logException("NotificationFolderRoute", e)
    }
    return null
  }

  override fun getPath(): ExactPathMatcher = ExactPathMatcher("NOTIFICATION_FOLDER")

  override fun getActivity(): Nothing? = null
}
