/*
 * Implements the UI module's API by sending almost every call to one FloatWindowManager. That
 * manager also backs the DebugWindow, the APM and full-load detail panels, and the task factory. A
 * plain map holds debug objects by key for later lookup. Every public method wraps its work in a
 * try that prints and swallows any Throwable, so callers never get an exception back from these
 * calls.
 */
package com.dalveren.luban.module.ui.business

import android.app.Activity
import android.content.Context
import com.dalveren.luban.api.ui.ClickAction
import com.dalveren.luban.api.ui.UIModuleApi
import com.dalveren.luban.common.utils.lazy.LazyUtils
import com.dalveren.luban.module.LubanModule
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.module.ui.business.window.DebugWindow
import com.dalveren.luban.module.ui.business.window.FloatWindowManager
import com.dalveren.luban.module.ui.business.window.data.ApmDetailsData
import com.dalveren.luban.module.ui.business.window.data.FullLoadData
import com.dalveren.luban.threads.CoroutineDispatchers
import com.dalveren.luban.threads.ThreadPools
import com.dalveren.luban.toggle.ToggleConfig
import kotlinx.coroutines.launch

class UIModule : UIModuleApi, LubanModule {

    private val floatWindowManager: FloatWindowManager by LazyUtils.lazy { FloatWindowManager() }

    /**
     * The debug window is built around the same floatWindowManager instance that the detail
     * panels, button and message updates, and the task factory use.
     */
    private val window: DebugWindow by LazyUtils.lazy { DebugWindow(floatWindowManager) }

    /**
     * A later saveCache call with the same key replaces the object stored earlier.
     */
    private val debugCache = HashMap<String, Any>()

    /**
     * Returns null for a key that was never saved. Because T is erased, the cast is not checked
     * here, only where the caller uses the value.
     */
    override fun <T> getCache(key: String): T? {
        return try {
            debugCache[key] as T
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    override fun hideDebugWindow() {
        try {
            window.hide()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun saveCache(key: String, obj: Any) {
        try {
            debugCache.put(key, obj)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun showApmDetails(context: Context, obj: Any?) {
        try {
            val apmDetailsData = ApmDetailsData(context, floatWindowManager, obj)
            floatWindowManager.show(apmDetailsData)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun showDebugWindow(activity: Activity, requirePermission: Boolean) {
        try {
            // Only scheduling the coroutine is inside the try. window.show runs within the
            // launched coroutine, so an exception thrown there is not caught by this catch.
            CoroutineDispatchers.scope.launch(ThreadPools.dispatchers.immediate) {
                window.show(activity, requirePermission)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun showFullLoadDetails(context: Context) {
        try {
            val fullLoadData = FullLoadData(context, floatWindowManager)
            floatWindowManager.show(fullLoadData)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun taskFactory(): TaskFactory {
        // Each call builds a new factory with the toggle config read at that moment and the shared
        // manager.
        return ToggleTaskFactory(ToggleConfig.toggleConfig(), floatWindowManager)
    }

    override fun updateButton(buttonItem: ClickAction, addFirst: Boolean) {
        try {
            floatWindowManager.updateButton(buttonItem, addFirst)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }

    override fun updateMsg(key: String, msg: String) {
        try {
            floatWindowManager.updateMsg(key, msg)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun updateStatus(key: String, status: String) {
        try {
            floatWindowManager.updateStatus(key, status)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
