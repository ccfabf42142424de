/*
 * Forwards a style number to the controller with the host's context. A null host or context throws
 * NullPointerException, which the calling module reports as failure.
 */
package com.dalveren.addon.statusbar.bridge.react

import com.dalveren.addon.statusbar.StatusBarController
import com.dalveren.react.sdk.activity.IReactHost
import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper

class StatusBarHelper(
    val host: IReactHost?,
    val provider: StatusBarController
) : ReactBaseModuleHelper() {

    fun setStatusBarStyle(style: Int) {
        host!!.context!!.run {
            provider.configureStatusBarStyle(this, style)
        }
    }
}
