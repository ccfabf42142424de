/*
 * Contract for asking the host to grant a list of named permissions for an activity. The outcome
 * is delivered through PermissionCallback as result lists plus a PopupTapAction.
 */
package com.dalveren.sz.livechatcontainer.manager.webviewfilepicker

import android.app.Activity

interface IPermissionProvider {
    interface PermissionCallback {
        fun onResult(results: List<Boolean>, grantedPermissions: List<Int>, tapAction: PopupTapAction)
    }

    fun requestPermissions(activity: Activity, permissions: List<String>, callback: PermissionCallback)

    enum class PopupTapAction {
        NONE, CANCEL, SETTINGS
    }
}
