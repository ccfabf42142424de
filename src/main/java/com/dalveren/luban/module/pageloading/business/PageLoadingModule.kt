/*
 * Entry point of the page-loading module. install logs itself and, when the page-loading debug
 * toggle is on, adds a debug-window button that shows the cached page-loading details for the
 * current context. taskFactory builds a PageLoadingTask from the toggle settings and the CCMS page
 * monitor config.
 */
package com.dalveren.luban.module.pageloading.business

import android.util.Log
import com.dalveren.luban.api.pageloading.PageLoadingModuleApi
import com.dalveren.luban.api.ui.ClickAction
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.debugwindow.DebugWindow
import com.dalveren.luban.common.utils.context.AppContextHolder
import com.dalveren.luban.module.LubanModule
import com.dalveren.luban.module.pageloading.data.PageLoadingInfo
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.toggle.ToggleConfig

class PageLoadingModule : PageLoadingModuleApi, LubanModule {

    companion object {
        private const val TAG = "PAGE_LOADING_Module"
    }

    override fun install() {
        // Uses LLog when a logger is set. Otherwise it falls back to Android's Log unless LLog is
        // silent.
        if (LLog.hasLogger()) {
            LLog.d(TAG, "PageLoadingModule install")
        } else if (!LLog.isSilent()) {
            Log.d(TAG, "PageLoadingModule install")
        }
        // Any Throwable from the debug-window setup is caught and printed, so install itself never
        // fails on it.
        try {
            if (ToggleConfig.pageLoadingDebugEnabled()) {
                DebugWindow.uiModuleApi()?.apply {
                    // The click reads the cache under the same PAGE_LOADING id, and a missing
                    // entry is passed on as null. Details are shown only when a current context
                    // exists.
                    updateButton(
                        ClickAction(
                                key = "PAGE_LOADING",
                                clickListener = { view ->
                                    val cache = getCache<PageLoadingInfo>("PAGE_LOADING")
                                    val context = AppContextHolder.currentContext()
                                    if (context != null) {
                                        showApmDetails(context, cache)
                                    }
                                }
                        ),
                        false,
                    )
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * The toggles and page monitor config are read again on every call, so each factory reflects
     * the settings current at that moment.
     */
    override fun taskFactory(): TaskFactory =
        with(ToggleConfig) {
            PageLoadingTask(
                pageLoadingEnabled(),
                pageLoadingDebugEnabled(),
                CcmsApmConfig.pageMonitor,
            )
        }
}
