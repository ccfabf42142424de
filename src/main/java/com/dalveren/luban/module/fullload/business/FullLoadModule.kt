/*
 * Forwards activity, tab, touch and key callbacks to a FullLoadTask, and only while
 * ToggleConfig.isEnabled is on. Every callback looks up the task from ModuleManager under
 * "FullLoad" on first use and caches it in fullLoadTask, which all callbacks share. If the lookup
 * gives null, the call does nothing and the next callback tries again. Touch, key-down and
 * key-dispatch events all go through onTouchWindow. install only adds debug-window buttons, and
 * only when path5SampleEnable is set.
 */
package com.dalveren.luban.module.fullload.business

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.annotation.MainThread
import com.dalveren.luban.api.fullload.FullLoadModuleApi
import com.dalveren.luban.api.fullload.LoadTimeDebugInfo
import com.dalveren.luban.api.fullload.toDebugInfo
import com.dalveren.luban.api.ui.ClickAction
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.debugwindow.DebugWindow
import com.dalveren.luban.common.utils.context.AppContextHolder
import com.dalveren.luban.common.utils.page.PageTracking
import com.dalveren.luban.module.LubanModule
import com.dalveren.luban.module.fullload.data.FullLoadInfo
import com.dalveren.luban.module.manager.ModuleManager
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.toggle.ToggleConfig

class FullLoadModule: FullLoadModuleApi, LubanModule {
  companion object {
    private const val TAG = "FullLoad_Module"
  }


  /**
   * Null until a lookup succeeds; once set it is reused and never looked up again.
   */
  private var fullLoadTask: FullLoadTask? = null

  /**
   * Returns null when the toggle is off or no task is registered; otherwise the task's record for
   * windowId is converted with toDebugInfo.
   */
  override fun getLoadTimeDebugInfo(windowId: Int): LoadTimeDebugInfo? {
    if (ToggleConfig.isEnabled) {
      if (fullLoadTask == null) {
        fullLoadTask = ModuleManager.getModule("FullLoad") as FullLoadTask?
      }
      return fullLoadTask?.getLoadTimeInfo(windowId)?.toDebugInfo()
    }
    return null
  }

  override fun install() {
    // 日志模块未就绪时回退到系统Log
    if (LLog.isInitialized()) {
      LLog.d(TAG, "FullLoadModule install")
    } else if (!LLog.isRelease()) {
      Log.d(TAG, "FullLoadModule install")
    }
    // Any Throwable from building the debug buttons is printed and swallowed, so a debug-window
    // failure never makes install fail.
    try {

      if (ToggleConfig.path5SampleEnable) {

        // 增加查看loadInfo的按钮
        DebugWindow.uiModuleApi()?.let { api ->
          api.updateButton(
            ClickAction("FullLoad") {
              // The cached entry under "FullLoad" may be absent, so info can be null; nothing is
              // shown when there is no application context.
              val info = api.getCache<FullLoadInfo>("FullLoad")
              AppContextHolder.getContext()?.let { context ->
                api.showApmDetails(context, info)
              }
            },
            false,
          )
          // The second button opens the full-load details screen; the extra true argument is
          // passed through to updateButton unchanged.
          api.updateButton(
            ClickAction("open FullLoad debug") {
              val info = api.getCache<FullLoadInfo>("FullLoad")
              AppContextHolder.getContext()?.let { context ->
                api.showFullLoadDetails(context)
              }
            },
            true
          )
        }

      }
    } catch (e: Throwable) {
      e.printStackTrace()
    }
  }

  override fun onActivityNewIntent(activity: Activity, intent: Intent) {
    if (ToggleConfig.isEnabled) {
      if (fullLoadTask == null) {
        fullLoadTask = ModuleManager.getModule("FullLoad") as FullLoadTask?
      }
      fullLoadTask?.onActivityNewIntent(activity)
    }
  }

  override fun onActivityRestart(activity: Activity) {
    if (ToggleConfig.isEnabled) {
      if (fullLoadTask == null) {
        fullLoadTask = ModuleManager.getModule("FullLoad") as FullLoadTask?
      }
      fullLoadTask?.onActivityRestart(activity)
    }
  }


  override fun onTabHide(view: View, pageTracking: PageTracking) {
    if (ToggleConfig.isEnabled) {
      if (fullLoadTask == null) {
        fullLoadTask = ModuleManager.getModule("FullLoad") as FullLoadTask?
      }
      // The task receives the view's context, not the view, together with the page tracking.
      view.context?.let {
        fullLoadTask?.onTabHide(it, pageTracking)
      }
    }
  }

  override fun onTabShow(view: View, pageTracking: PageTracking) {
    if (ToggleConfig.isEnabled) {
      if (fullLoadTask == null) {
        fullLoadTask = ModuleManager.getModule("FullLoad") as FullLoadTask?
      }
      view.context?.let {
        fullLoadTask?.onTabShow(it, pageTracking)
      }
    }
  }

  /**
   * All user input reaches the task through this method: touch events with their MotionEvent, and
   * key events with null.
   */
  @MainThread
  fun onTouchWindow(activity: Activity, event: MotionEvent?) {
    if (ToggleConfig.isEnabled) {
      if (fullLoadTask == null) {
        fullLoadTask = ModuleManager.getModule("FullLoad") as FullLoadTask?
      }
      fullLoadTask?.onTouchWindow(activity, event)
    }
  }

  /**
   * Builds a new factory on each call from the current toggle state and the fullLoadMonitor remote
   * config.
   */
  override fun taskFactory(): TaskFactory? {
    return FullLoadTaskFactory(ToggleConfig.isEnabled, CcmsApmConfig.fullLoadMonitor)
  }

  /**
   * A KeyEvent is not a MotionEvent, so null is passed; the task gets only the activity as a sign
   * of interaction.
   */
  override fun dispatchKeyEvent(activity: Activity, event: KeyEvent) {
    onTouchWindow(activity, null)
  }

  override fun dispatchTouchEvent(activity: Activity, event: MotionEvent?) {
    onTouchWindow(activity, event)
  }

  override fun onKeyDown(activity: Activity, keyCode: Int, event: KeyEvent) {
    onTouchWindow(activity, null)
  }
}
