/*
 * The full load detail panel: the screen areas the full load monitor counted as loaded content in
 * the latest stage of the activity in front, drawn at a third of their size.
 */
package com.dalveren.luban.module.ui.business.window.data

import android.app.Activity
import android.content.Context
import android.view.View
import com.dalveren.luban.api.fullload.FullLoadModuleApi
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.module.ui.business.window.FloatWindowManager

class FullLoadData(
    private val context: Context,
    private val manager: FloatWindowManager,
) : FloatWindowManager.PanelData {

    override fun title(): String = "FullLoad"

    override fun createView(activity: Activity): View = FullLoadDebugGraphView(activity, null).apply {
        val api = SpearRegistry.providers()[FullLoadModuleApi::class.java]?.invoke() as? FullLoadModuleApi
        val stages = api?.getLoadTimeDebugInfo(activity.hashCode())?.stages.orEmpty()
        updateRects(stages.lastOrNull { it.debugInfo != null }?.debugInfo?.loadedRects, null)
    }
}
