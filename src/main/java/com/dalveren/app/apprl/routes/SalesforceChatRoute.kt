/*
 * Launches the chat proxy screen as a LoginRequiredRoute, passing the whole params object along as
 * one JSON string.
 */
package com.dalveren.app.apprl.routes

import android.app.Activity
import android.content.Intent
import com.google.gson.JsonObject
import com.dalveren.app.apprl.routes.base.LoginRequiredRoute
import com.dalveren.app.util.sfchat.ui.SFChatProxyActivity_
import com.dalveren.navigator.routing.UrlRoute
import com.dalveren.navigator.routing.path.ExactPathMatcher

class SalesforceChatRoute : LoginRequiredRoute() {

  override fun getLaunchIntent(
    activity: Activity?, route: UrlRoute?, params: JsonObject?, logged: Boolean
  ): Intent? {
    return SFChatProxyActivity_.intent(activity)
      .withChatData("$params")
      .get()
  }

  override fun getPath(): ExactPathMatcher = ExactPathMatcher("SALESFORCE_CS_CHAT")

  override fun getActivity(): Class<SFChatProxyActivity_>? = SFChatProxyActivity_::class.java
}
