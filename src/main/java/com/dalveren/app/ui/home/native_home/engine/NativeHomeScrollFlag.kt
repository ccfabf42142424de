/*
 * Process-wide flag toggled by enable and disable; refreshConfigure leaves it untouched and only
 * calls HomePageConfigure.disableNativeHomePage.
 */
package com.dalveren.app.ui.home.native_home.engine

import com.dalveren.app.ui.home.native_home.configs.HomePageConfigure

object NativeHomeScrollFlag {
    private var enabled = false

    fun refreshConfigure() {
        HomePageConfigure.disableNativeHomePage()
    }

    fun isEnabled(): Boolean = enabled

    fun enable() {
        enabled = true
    }

    fun disable() {
        enabled = false
    }
}
