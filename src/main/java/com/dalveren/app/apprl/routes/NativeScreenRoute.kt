package com.dalveren.app.apprl.routes

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.dalveren.log.LogUtil
import com.dalveren.navigator.ActivityNavigator
import com.dalveren.navigator.NavigationJson
import com.dalveren.navigator.routing.BaseRoute
import com.dalveren.navigator.routing.UrlRoute
import com.dalveren.navigator.routing.path.ExactPathMatcher

/**
 * Opens a native screen registered with ARouter, named by the "path" param, for example
 * {"path": "/app/AboutActivity"}. The route's params go to the screen as its navigator data. A
 * missing path, or one that names no activity, gives no intent.
 */
class NativeScreenRoute : BaseRoute() {

  override fun getLaunchIntent(
    activity: Activity?, route: UrlRoute?, params: JsonObject?, logged: Boolean
  ): Intent? {
    return try {
      val param = if (params != null) {
        NavigationJson.gson.fromJson(params, NativeScreenParam::class.java)
      } else {
        null
      }
      val path = param?.path
      if (path.isNullOrEmpty()) {
        return null
      }
      val postcard = ARouter.getInstance().build(path)
      LogisticsCenter.completion(postcard)
      val destination = postcard.destination
      if (postcard.type != RouteType.ACTIVITY || destination == null) {
        null
      } else {
        ActivityNavigator.Builder(activity, destination).setData(params).build().intent
      }
    } catch (e: Exception) {
      // An unknown ARouter path throws from completion; it is logged and gives no intent.
      LogUtil.logException("NativeScreenRoute", e)
      null
    }
  }

  override fun getPath(): ExactPathMatcher = ExactPathMatcher("NATIVE_SCREEN")

  override fun getActivity(): Nothing? = null

  data class NativeScreenParam(
    @SerializedName("path") val path: String? = null
  )
}
