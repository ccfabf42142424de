/*
 * Opens the map screen at a location sent in the route params. getLaunchIntent parses them into a
 * ShowMapMessage and hands its fields to buildMapIntent, which writes them as intent extras; any
 * parse error, including null params, is logged and gives null.
 */
package com.dalveren.app.apprl.routes

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.google.gson.JsonObject
import com.dalveren.app.AppStrings
import com.dalveren.app.ResourceIds
import com.dalveren.app.ui.maps.BBMapLocationActivity
import com.dalveren.app.web.protocol.ShowMapMessage
import com.dalveren.log.LogUtil
import com.dalveren.navigator.NavigationJson
import com.dalveren.navigator.routing.BaseRoute
import com.dalveren.navigator.routing.UrlRoute
import com.dalveren.navigator.routing.path.ExactPathMatcher
import com.ixtefen.android.appkit.tools.ResourceUtils

class MapRoute : BaseRoute() {

  override fun getLaunchIntent(
    activity: Activity?, route: UrlRoute?, params: JsonObject?, logged: Boolean
  ): Intent? {
    try {
      val msg = NavigationJson.gson.fromJson(
        params, ShowMapMessage::class.java
      )
      var shopName = msg.shopname
      // Only one leading "@" is removed, so "@shop" becomes "shop" and "@@shop" becomes "@shop".
      if (shopName != null && shopName.startsWith("@")) {
        shopName = shopName.substring(1)
      }
      return buildMapIntent(
        activity, msg.latitude.toFloat(), msg.longitude.toFloat(), msg.title, shopName,
        msg.pageTitle
      )
    } catch (e: Exception) {
      LogUtil.logException("MapRoute", e)
    }
    return null
  }

  override fun getPath(): ExactPathMatcher = ExactPathMatcher("MAP")

  override fun getActivity(): Nothing? = null

  /**
   * Latitude and longitude are checked separately, so one can be set while the other is left out.
   */
  fun buildMapIntent(
    activity: Activity?, latitude: Float, longitude: Float, markerTitle: String?, shopName: String?,
    pageTitle: String?
  ): Intent {
    val res = Intent(activity, BBMapLocationActivity::class.java)

    // -1 marks a missing coordinate
    if (latitude != -1f) {
      res.putExtra("BUNDLE_LATITUDE_KEY", latitude)
    }

    if (longitude != -1f) {
      res.putExtra("BUNDLE_LONGITUDE_KEY", longitude)
    }

    res.putExtra(
      "BUNDLE_TITLE_KEY",
      if (pageTitle != null) pageTitle else ResourceUtils.getString(AppStrings.map_page_title)
    )
    // The send action flag and home action id are set on every intent, whatever the params.
    res.putExtra("BUNDLE_SEND_ACTION_KEY", true)
    res.putExtra(
      "BUNDLE_HOME_ACTION_ID",
      ResourceIds.home_action
    )

    val extrasText: String? = markerTitle
    // The shop name goes along only with a non-empty marker title, even when the shop name itself
    // is null; TextUtils treats both null and "" as empty.
    if (!TextUtils.isEmpty(extrasText)) {
      res.putExtra(
        "BUNDLE_SET_MARKER_ID", extrasText
      )
      res.putExtra("BUNDLE_SHOP_NAME_ID", shopName)
    }
    return res
  }

}
