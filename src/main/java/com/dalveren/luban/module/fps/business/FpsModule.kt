/*
 * Connects FPS monitoring to the module framework. It supplies a task factory built from the FPS
 * toggle and the UI monitor config, adds an FPS debug button on install, and forwards touch, tab
 * and scene events to the FPS task. The task is looked up lazily in ModuleManager under "FPS" on
 * the first forwarded event while FPS is enabled, then cached in fpsTask. Until a task is
 * registered the lookup repeats on each call and events are dropped. Scroll tag and scroll status
 * calls skip the toggle and go straight to FpsScrollHelper.
 */
package com.dalveren.luban.module.fps.business

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.MotionEvent
import com.dalveren.luban.api.fps.FpsModuleApi
import com.dalveren.luban.api.ui.ClickAction
import com.dalveren.luban.api.ui.UIModuleApi
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.debugwindow.DebugWindow
import com.dalveren.luban.common.fps.FpsScrollHelper
import com.dalveren.luban.common.utils.context.AppContextHolder
import com.dalveren.luban.common.utils.page.PageTracking
import com.dalveren.luban.module.LubanModule
import com.dalveren.luban.module.fps.data.FpsInfo
import com.dalveren.luban.module.manager.ModuleManager
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.toggle.ToggleConfig

class FpsModule : FpsModuleApi, LubanModule {

    /**
     * Filled by the first successful lookup. A null result leaves it null, so the next call looks
     * it up again.
     */
    private var fpsTask: FpsTask? = null

    /**
     * The toggle and config are read when the factory is requested, not when it is used later.
     */
    override fun taskFactory(): TaskFactory {
        return FpsTaskFactory(
            ToggleConfig.isFpsEnabled(),
            CcmsApmConfig.uiMonitor
        )
    }

    override fun install() {
        // Logs through the attached logger if there is one. Otherwise it falls back to android
        // Log, unless logging is silenced.
        if (LLog.isLoggerAttached()) {
            LLog.d(TAG, "FpsModule install")
        } else {
            if (!LLog.isSilent()) {
                Log.d(TAG,"FpsModule install")
            }
        }
        // Any failure while setting up the debug button is caught and printed, so install itself
        // never throws.
        try {
            if (ToggleConfig.isFpsButtonEnabled()) {
                val uiModuleApi: UIModuleApi? = DebugWindow.uiModuleApi()
                uiModuleApi?.updateButton(
                    ClickAction(
                        "FPS",
                    ) {
                        // On click, the most recent FpsInfo cached by the UI module under "FPS" is
                        // shown, and it may be null. If there is no current context, the click
                        // does nothing.
                        val fpsInfo = uiModuleApi.getCache<FpsInfo>("FPS")
                        uiModuleApi.showApmDetails(AppContextHolder.currentContext() ?: return@ClickAction, fpsInfo)
                    },
                    false,
                )
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun dispatchTouchEvent(activity: Activity, event: MotionEvent?) {
        if (ToggleConfig.isFpsEnabled()) {
            if (fpsTask == null) {
                // The nullable cast turns a missing module into null. A registered module of
                // another type would throw ClassCastException here.
                fpsTask = ModuleManager.getModule("FPS") as FpsTask?
            }
            fpsTask?.dispatchTouchEvent(activity, event)
        }
    }

    override fun addHomeScrollTag(key: String, tag: String) {
        // Not gated by the FPS toggle, unlike the forwarding methods.
        FpsScrollHelper.addHomeScrollTag(key, tag)
    }

    override fun setScrollingStatus(isIdle: Boolean, type: Int) {
        FpsScrollHelper.setScrollingStatus(isIdle, type)
    }

    override fun onTabShow(context: Context?, pageTracking: PageTracking) {
        // Contexts that are not an Activity, including null, are ignored.
        if (ToggleConfig.isFpsEnabled() && context is Activity) {
            if (fpsTask == null) {
                fpsTask = ModuleManager.getModule("FPS") as FpsTask?
            }
            fpsTask?.onTabShow(context, pageTracking)
        }
    }

    override fun onTabHide(context: Context?, pageTracking: PageTracking) {
        if (ToggleConfig.isFpsEnabled() && context is Activity) {
            if (fpsTask == null) {
                fpsTask = ModuleManager.getModule("FPS") as FpsTask?
            }
            fpsTask?.onTabHide(context, pageTracking)
        }
    }

    override fun startScene(scenario: String, traceScroll: Boolean) {
        if (ToggleConfig.isFpsEnabled()) {
            if (fpsTask == null) {
                fpsTask = ModuleManager.getModule("FPS") as FpsTask?
            }
            fpsTask?.startScene(scenario, traceScroll)
        }
    }

    override fun stopScene(scenario: String) {
        if (ToggleConfig.isFpsEnabled()) {
            if (fpsTask == null) {
                fpsTask = ModuleManager.getModule("FPS") as FpsTask?
            }
            fpsTask?.stopScene(scenario)
        }
    }

    companion object {
        private const val TAG = "FPS_Module"
    }
}
