/*
 * Exposes permission checks and requests to React Native JavaScript under the name
 * GAAppPermission. Checks go straight to a PermissionManager that the factory builds at
 * construction. Requests go through PermissionHelper and need an accepted react tag and an
 * activity that implements PermissionReactBridge. Both methods reject an empty permission list and
 * answer with grant results, authorization statuses and the popup tap ordinal.
 */
package com.dalveren.addon.permissions.bridge.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.common.JsonModel
import com.dalveren.addon.permissions.PermissionManager
import com.dalveren.addon.permissions.proto.PermissionListRequest
import com.dalveren.addon.permissions.proto.PermissionRequest
import com.dalveren.addon.permissions.proto.PermissionResponseData
import com.dalveren.addon.permissions.proto.PopupTapAction
import com.dalveren.react.sdk.activity.IReactHost
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModule

@ReactModule(name = RNPermissionModule.NAME)
internal class RNPermissionModule(
    ctx: ReactApplicationContext,
    factory: PermissionManager.PermissionManagerFactory
) :
  ReactBaseModule<PermissionHelper>(ctx) {

  companion object {
    internal const val NAME = "GAAppPermission"
  }

  /**
   * Does the same conversion as the helper's callback and is used for checks, which do not pass
   * through the helper.
   */
  private class ResultCallback(
      private val resolver: PromiseResolver<ApiResponse<PermissionResponseData>>
  ) : PermissionManager.PermissionResultCallback {
    override fun onPermissionsResult(grantResults: List<Boolean>?,
        authorizationStatuses: List<Int>?, popupTapAction: PopupTapAction) {
      resolver.resolve(ApiResponse.successWithData(PermissionResponseData(
          grantResults, authorizationStatuses, popupTapAction.ordinal
      )))
    }
  }

  /**
   * Built once from the React application context, so every check made through this module
   * instance shares one manager.
   */
  private val provider: PermissionManager = factory.init(ctx)

  override fun initHelper(host: IReactHost?): PermissionHelper {
    return PermissionHelper()
  }

  override fun getName(): String {
    return NAME
  }

  @ReactMethod
  fun checkAppPermission(reactTag: Int, params: String?, promise: Promise?) {
    val resolver: PromiseResolver<ApiResponse<PermissionResponseData>> =
      PromiseResolver<ApiResponse<PermissionResponseData>>(promise)
    val request: PermissionListRequest? = JsonModel.fromJson(params, PermissionListRequest::class.java)
    if (request == null || request.hasPermissions() == false) {
      resolver.resolve(ApiResponse.failureWithMessage("permissionList must not be null or empty"))
      return
    }
    this.provider.checkPermissions(reactApplicationContext, request, ResultCallback(resolver))
  }

  @ReactMethod
  fun requestAppPermission(reactTag: Int, params: String?, promise: Promise?) {
    val resolver: PromiseResolver<ApiResponse<PermissionResponseData>> =
      PromiseResolver<ApiResponse<PermissionResponseData>>(promise)
    // A request is refused unless isMatchingReactTag accepts the caller's tag, which the failure
    // message ties to the screen being on top.
    if (!isMatchingReactTag(reactTag)) {
      resolver.resolve(ApiResponse.failureWithMessage(
        "Screen is not on top"))
      return
    }
    // The plugin activity of an IReactHostActivity is tried first, then the current activity
    // itself; if neither implements PermissionReactBridge, the promise fails and the method
    // returns from inside run.
    val pActivity = (currentActivity as? com.dalveren.react.sdk.activity.IReactHostActivity)?.pluginActivity
    val activity = (pActivity as? PermissionReactBridge) ?: (
        currentActivity as? PermissionReactBridge
        ?: run {
        resolver.resolve(ApiResponse.failureWithMessage(
          "GAAppPermission only works if the current activity implements the PermissionAwareActivity interface."))
          return
        })
    val request: PermissionRequest? = JsonModel.fromJson(params, PermissionRequest::class.java)
    if (request == null || !request.hasPermissions()) {
      resolver.resolve(ApiResponse.failureWithMessage("permissionList must not be null or empty"))
      return
    }
    // When the helper is null nothing is requested; otherwise the helper's callback resolves the
    // promise.
    this.helper?.requestPermissions(activity, request, resolver)
  }
}
