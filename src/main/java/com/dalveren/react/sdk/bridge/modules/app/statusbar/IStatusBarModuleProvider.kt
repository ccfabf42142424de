package com.dalveren.react.sdk.bridge.modules.app.statusbar

import android.app.Activity

/**
 * Sets the status bar style of a page and tells its height.
 */
interface IStatusBarModuleProvider {
    fun configureStatusBarStyle(activity: Activity, style: Int)
    fun getStatusBarHeight(): Int
}
