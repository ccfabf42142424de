/*
 * Exposes layout inspection to React Native JavaScript as the module "GALayoutInspector".
 * inspectLayout parses a JSON string into a LayoutInspectRequest and forwards it to the injected
 * LayoutInspector. Whatever ApiResponse the inspector's callback delivers is passed to the promise
 * through a PromiseResolver. Unparsable parameters and thrown exceptions are passed to the
 * resolver as failure responses.
 */
package com.dalveren.addon.layoutinspector.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.common.JsonModel
import com.dalveren.addon.layoutinspector.LayoutInspector
import com.dalveren.addon.layoutinspector.proto.LayoutInspectCallback
import com.dalveren.addon.layoutinspector.proto.LayoutInspectRequest
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver

@ReactModule(name = RNLayoutInspectorModule.NAME)
class RNLayoutInspectorModule(context: ReactApplicationContext, private val provider: LayoutInspector)
  : ReactContextBaseJavaModule(context) {
  companion object {
    const val NAME = "GALayoutInspector"
  }

  override fun getName(): String = NAME

  @ReactMethod
  fun inspectLayout(params: String, promise: Promise) {
    val resolver = PromiseResolver<Any>(promise)
    try {
      // A null parse result leads to the "Invalid parameters" failure. A missing
      // shouldReturnLayoutResult is treated as false, and fileName is forwarded even when it is
      // null.
      JsonModel.fromJson(params, LayoutInspectRequest::class.java)?.let { request ->
        provider.inspectLayout(request.fileName, request.shouldReturnLayoutResult ?: false,
            object : LayoutInspectCallback {
              override fun onInspected(result: ApiResponse<Any>) {
                resolver.resolve(result)
              }
            })
      } ?: resolver.resolve(ApiResponse.failureWithMessage<Any>("Invalid parameters"))
    } catch (e: Exception) {
      // This catches exceptions thrown synchronously by parsing or by the provider call, not
      // errors raised later inside the callback.
      resolver.resolve(ApiResponse.failureWithMessage<Any>(e.message ?: ""))
    }
  }
}
