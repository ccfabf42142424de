/*
 * Routes touch, React-context and tab show/hide callbacks to an RNLagTask, but only while the RN
 * lag toggle is on. The task is fetched lazily from ModuleManager under the name "RNLag" and
 * cached in rnLagTask. Each hook retries the lookup while the cache is still null, so events that
 * arrive before the task exists are dropped. install only logs and, with the debug toggle on,
 * registers a debug-window button. taskFactory hands the toggle state and the rnlagMonitor config
 * to RNLagTaskRunner, and scrolling status goes straight to FpsTracker.
 */
package com.dalveren.luban.module.rnlag.business

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.MotionEvent
import com.dalveren.luban.api.rnlag.RNLagModuleApi
import com.dalveren.luban.api.ui.ClickAction
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.debugwindow.DebugWindow
import com.dalveren.luban.common.fps.FpsTracker
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.common.utils.page.PageTracking
import com.dalveren.luban.module.LubanModule
import com.dalveren.luban.module.manager.ModuleManager
import com.dalveren.luban.module.rnlag.data.RNLagInfo
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.toggle.ToggleConfig

class RNLagModule : RNLagModuleApi, LubanModule {
  /**
   * Stays null until ModuleManager returns a task; a null result is not remembered, so the next
   * hook asks again.
   */
  private var rnLagTask: RNLagTask? = null;
  override fun dispatchTouchEvent(activity: Activity, event: MotionEvent?) {
    if (ToggleConfig.isRnLagEnabled().not()) {
      return
    }
    if (rnLagTask == null) {
      rnLagTask = ModuleManager.getTask("RNLag") as RNLagTask?
    }
    rnLagTask?.handleTouchEvent(activity, event)
  }

  override fun install() {
    // Log through LLog when it is ready, otherwise fall back to the Android log
    if (LLog.isInitialized()) {
      LLog.d(TAG, "RNLagModule install")
    } else if (!LLog.isSilent()) {
      Log.d(TAG, "RNLagModule install")
    }
    // Any Throwable from the debug-window setup is printed and swallowed, so install does not fail
    // because of it.
    try {
       if (ToggleConfig.isRnLagDebugEnabled()) {
         val uiApi = DebugWindow.uiModuleApi()
         if (uiApi != null) {
           // On click, reads the "RNLag" cache entry, which may be null, and shows it only when an
           // app context is available.
           uiApi.updateButton(ClickAction("RNLag") {
             val info = uiApi.getCache<RNLagInfo>("RNLag")
             ContextState.getAppContext()?.let {
                 uiApi.showApmDetails(it, info)
             }
           }, false)
         }
       }
    } catch (e: Throwable) {
      e.printStackTrace()
    }
  }

  override fun onReactContextInitialized() {
    if (ToggleConfig.isRnLagEnabled().not()) {
      return
    }
    if (rnLagTask == null) {
      rnLagTask = ModuleManager.getTask("RNLag") as RNLagTask?
    }
    rnLagTask?.onReactContextInitialized()
  }

  override fun onTabHide(context: Context?, pageTracking: PageTracking) {
    if (ToggleConfig.isRnLagEnabled().not()) {
      return
    }
    if (rnLagTask == null) {
      rnLagTask = ModuleManager.getTask("RNLag") as RNLagTask?
    }
    // The task lookup above runs before this null-context check, so even a call with no context
    // fills the cache.
    context ?: return
    rnLagTask?.onTabHide(context, pageTracking)
  }

  override fun onTabShow(context: Context?, pageTracking: PageTracking) {
    if (ToggleConfig.isRnLagEnabled().not()) {
      return
    }
    if (rnLagTask == null) {
      rnLagTask = ModuleManager.getTask("RNLag") as RNLagTask?
    }
    context ?: return
    rnLagTask?.onTabShow(context, pageTracking)
  }

  /**
   * The runner receives the toggle state as it is at the moment taskFactory is called.
   */
  override fun taskFactory(): TaskFactory {
    return RNLagTaskRunner(
      ToggleConfig.isRnLagEnabled(),
      CcmsApmConfig.rnlagMonitor
    )
  }

  /**
   * Unlike the other hooks, this ignores the RN lag toggle.
   */
  override fun setScrollingStatus(activity: Activity, status: Boolean) {
    FpsTracker.setScrolling(activity, status)
  }

  companion object {
    private const val TAG = "RNLag_Module"
  }
}
