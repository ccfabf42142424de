/*
 * Exposes a React Native module that lets JavaScript send a log entry as a JSON string. It parses
 * the string into a LogRequest and passes the tag and data to the injected Logger. It settles the
 * promise with an ApiResponse in every branch and never rejects it, so a missing tag or a parse
 * error comes back as a failure response with a message.
 */
package com.dalveren.addon.logger.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.common.JsonModel
import com.dalveren.addon.logger.Logger
import com.dalveren.addon.logger.proto.LogRequest
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver

@ReactModule(name = RNLoggerModule.NAME)
internal class RNLoggerModule(context: ReactApplicationContext, private val logger: Logger) :
    ReactContextBaseJavaModule(context) {
  companion object {
    internal const val NAME = "GALogger"
  }

  @ReactMethod
  fun log(params: String, promise: Promise) {
    val resolver = PromiseResolver<ApiResponse<Any>>(promise)
    try {
      val request = JsonModel.fromJson(params, LogRequest::class.java)
      if ((request != null) && (request.tag != null)) {
        logger.logWithCallback(request.tag, request.data, null)
        resolver.resolve(ApiResponse.success())
      } else {
        resolver.resolve(ApiResponse.failureWithMessage("Tag is required"))
      }
    } catch (e: Exception) {
      // Any exception, including one thrown while parsing, resolves with its message, or with an
      // empty message when it has none.
      resolver.resolve(ApiResponse.failureWithMessage(e.message.orEmpty()))
    }
  }

  override fun getName(): String = NAME

}
