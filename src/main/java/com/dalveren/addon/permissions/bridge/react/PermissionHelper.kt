/*
 * Helper used by the React permission module to start a permission request on a bridge activity.
 * It turns the result callback into an ApiResponse that settles the JavaScript promise.
 */
package com.dalveren.addon.permissions.bridge.react

import com.dalveren.addon.common.ApiResponse
import com.dalveren.addon.permissions.PermissionManager
import com.dalveren.addon.permissions.proto.PermissionRequest
import com.dalveren.addon.permissions.proto.PermissionResponseData
import com.dalveren.addon.permissions.proto.PopupTapAction
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper

internal class PermissionHelper : ReactBaseModuleHelper() {
  /**
   * Turns the callback into a success response, sending the popup tap action as its enum ordinal,
   * so reordering PopupTapAction changes the numbers JavaScript receives.
   */
  private class ResultCallback(
      private val resolver: PromiseResolver<ApiResponse<PermissionResponseData>>
  ): PermissionManager.PermissionResultCallback {
    override fun onPermissionsResult(grantResults: List<Boolean>?,
        authorizationStatuses: List<Int>?, popupTapAction: PopupTapAction) {
      resolver.resolve(ApiResponse.successWithData(PermissionResponseData(
        grantResults, authorizationStatuses, popupTapAction.ordinal
      )))
    }
  }

  fun requestPermissions(activity: PermissionReactBridge,
      request: PermissionRequest,
      promise: PromiseResolver<ApiResponse<PermissionResponseData>>) {
    activity.requestPermissions(request, ResultCallback(promise))
  }
}
