/*
 * Shows a web captcha in a popup. Instead of returning an intent, doHijackedNavigation builds a
 * captcha page URL from the server base and the optional scene and appKey params, then pushes the
 * web popup screen through the app navigator with that URL.
 */
package com.dalveren.app.apprl.routes

import android.app.Activity
import android.net.Uri
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.apprl.routes.base.HijackRoute
import com.dalveren.app.util.ServerConfig
import com.dalveren.navigator.NavigationJson
import com.dalveren.navigator.NavigationPath
import com.dalveren.navigator.routing.UrlRoute
import com.dalveren.navigator.routing.path.ExactPathMatcher
import com.dalveren.navigator.routing.path.PathMatcher
import com.dalveren.webpopup.WebPopupActivity

class WebCaptchaPopupRoute : HijackRoute() {

  override fun getPath(): PathMatcher = ExactPathMatcher("WEB_CAPTCHA_POPUP")

  override fun getActivity(): Class<out Activity> = WebPopupActivity::class.java

  /**
   * The route always reports itself as hijacked.
   */
  override fun isHijacked(): Boolean {
    return true
  }

  override fun doHijackedNavigation(
    activity: Activity, route: UrlRoute?, params: JsonObject?, logged: Boolean,
    restrictedNavigate: Boolean
  ) {
    // The query always starts with __mobile__=1; a scene of "login" would give
    // verify/captcha/popup?__mobile__=1&scene=login.
    val url = Uri.parse("${ServerConfig.BASE_URL}verify/captcha/popup").buildUpon()
      .appendQueryParameter("__mobile__", "1")

    val captchaParam = NavigationJson.gson.fromJson(
      params,
      CaptchaParam::class.java
    )

    captchaParam.scene?.let { url.appendQueryParameter("scene", it) }
    // The param's appKey is sent under the query name "app_key"; null values add no query
    // parameter.
    captchaParam.appKey?.let { url.appendQueryParameter("app_key", it) }

    // The popup screen gets only the finished URL, as the "url" field of a new JSON object.
    val wvParams = JsonObject().apply {
      addProperty("url", url.build().toString())
    }

    ShopeeApplication.get()
      .component.navigator()
      .push(
        activity, NavigationPath.fromActivity(WebPopupActivity::class.java), wvParams
      )
  }

  class CaptchaParam(
    @SerializedName("scene") val scene: String? = null,
    @SerializedName("appKey") val appKey: String? = null
  )
}
