/*
 * Adapts a PermissionRequester result callback to the web view's IPermissionProvider callback and
 * passes results and codes through unchanged.
 */
package com.dalveren.sz.library.livechat

import com.dalveren.sz.livechat.addon.permission.PermissionRequester
import com.dalveren.addon.permissions.proto.PopupTapAction
import com.dalveren.sz.livechatcontainer.manager.webviewfilepicker.IPermissionProvider

class PermissionCallbackAdapter(private val callback: IPermissionProvider.PermissionCallback) : PermissionRequester.PermissionResultCallback {

    override fun onResult(results: List<Boolean>, codes: List<Int>, popupTapAction: PopupTapAction) {
        // NONE and CANCEL map to their matching values, and every other tap action is reported as
        // SETTINGS.
        if (popupTapAction == PopupTapAction.NONE) {
            callback.onResult(results, codes, IPermissionProvider.PopupTapAction.NONE)
        } else if (popupTapAction != PopupTapAction.CANCEL) {
            callback.onResult(results, codes, IPermissionProvider.PopupTapAction.SETTINGS)
        } else {
            callback.onResult(results, codes, IPermissionProvider.PopupTapAction.CANCEL)
        }
    }
}
