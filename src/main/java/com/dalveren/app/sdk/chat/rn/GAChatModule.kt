/*
 * A React Native module with a promise-based getConversationListInfo. It parses a JSON params
 * string, asks ChatManager for that biz's conversation list info, and settles the promise only
 * through resolve. Failures go back as GAChatResult.error values instead of rejections.
 */
package com.dalveren.app.sdk.chat.rn

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.app.sdk.chat.ChatManager
import com.dalveren.log.Logger
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.util.GsonUtil

@ReactModule(name = GAChatModule.NAME)
internal class GAChatModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

  companion object {
    const val NAME = "GAChat"
  }

  @ReactMethod
  fun getConversationListInfo(bizId: Int, params: String?, promise: Promise) {
    // Every path below resolves, so JS tells failure from success by the GAChatResult content, not
    // by a rejected promise.
    val resolver = PromiseResolver<GAChatResult>(promise)
    if (params == null) {
      resolver.resolve(GAChatResult.error("params is null"))
      return
    }
    try {
      val data = GsonUtil.fromJson(params, GAChatParams::class.java)
      if (data == null) {
        resolver.resolve(GAChatResult.error("bizID is null"))
        return
      }
      val result = ChatManager.getConversationListInfo(data.bizId)
      Logger.info(NAME, "getConversationListInfo, data=$result")
      resolver.resolve(GAChatResult(data = result))
    } catch (e: Exception) {
      // Any exception from parsing or from ChatManager lands here; a null message becomes an empty
      // error text.
      resolver.resolve(GAChatResult.error(e.message.orEmpty()))
    }
  }

  override fun getName(): String = NAME
}
