/*
 * Finds the debug UI module (UIModuleApi) for the modules that add buttons to the debug window:
 * the ServiceLoader one first, else the one deployed in SpearRegistry; null when no UI module is
 * deployed.
 */
package com.dalveren.luban.common.debugwindow

import com.dalveren.luban.api.ui.UIModuleApi
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry

object DebugWindow {

    @JvmStatic
    fun uiModuleApi(): UIModuleApi? =
        runCatching { SpearLoader.load(UIModuleApi::class.java) }.getOrNull()
            ?: runCatching { SpearRegistry.providers()[UIModuleApi::class.java]?.invoke() as? UIModuleApi }.getOrNull()
}
