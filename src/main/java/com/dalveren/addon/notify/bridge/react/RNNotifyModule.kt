/*
 * Passes app-event notifications from React Native JavaScript to a NotifyProvider. It parses the
 * JSON string into a Gson tree and requires a notifyType field. It then hands the whole object to
 * the provider together with that type.
 */
package com.dalveren.addon.notify.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.google.gson.JsonElement
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.notify.bridge.NotifyProvider
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.util.GsonUtil

@ReactModule(name = RNNotifyModule.NAME)
internal class RNNotifyModule(context: ReactApplicationContext, private val provider: NotifyProvider) :
  ReactContextBaseJavaModule(context) {
  companion object {
    internal const val NAME = "GANotify"
  }

  @ReactMethod
  fun notifyAppEvent(params: String, promise: Promise) {
    val request: JsonElement? = GsonUtil.GSON.fromJson(params, JsonElement::class.java)
    val resolver = PromiseResolver<ApiResponse<Any>>(promise)
    if (request == null) {
      resolver.resolve(ApiResponse.failureWithMessage("Request must not be null"))
      return
    }
    // The top-level value is read as an object, so params must be a JSON object for the notifyType
    // lookup below.
    val json = request.asJsonObject
    val notifyType = json["notifyType"]
    if (notifyType == null || notifyType.isJsonNull) {
      resolver.resolve(ApiResponse.failureWithMessage("notifyType must not be null"))
      return
    }
    // The provider receives the full request object, so fields other than notifyType reach it
    // unchanged, and success is reported as soon as the call returns.
    provider.notifyAppEvent(notifyType.asString, json)
    resolver.resolve(ApiResponse.success())
  }

  override fun getName(): String {
    return NAME
  }
}
