/*
 * Routes activity, input, tab and router callbacks to the LCP task that ModuleManager holds under
 * the key "LCP", looking it up on first use and caching it in lcpTask. A second, forced task can
 * be created on demand when no LCP module exists. It runs at full sample rates and receives most
 * of the same callbacks until forceDisableLcp clears it. forceLcpTaskCount lets isForceEnableLcp
 * answer true once after the forced task is gone. install decides sampling, passes the launch
 * sample status to the Launch2 module and adds a debug window button.
 */
package com.dalveren.luban.module.lcp.business

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.annotation.MainThread
import com.dalveren.luban.api.launch2.Launch2ModuleApi
import com.dalveren.luban.api.launch2.SampleStatus
import com.dalveren.luban.api.lcp.LcpModuleApi
import com.dalveren.luban.api.lcp.RouterInfo
import com.dalveren.luban.api.lcp.SequenceDebugInfo
import com.dalveren.luban.api.ui.ClickAction
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.debugwindow.DebugWindow
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.context.AppContextHolder
import com.dalveren.luban.common.utils.page.PageTracking
import com.dalveren.luban.module.LubanModule
import com.dalveren.luban.module.lcp.business.sequence.toDebugInfo
import com.dalveren.luban.module.lcp.data.LcpInfo
import com.dalveren.luban.module.manager.ModuleManager
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.threads.CoroutineDispatchers
import com.dalveren.luban.threads.ThreadDispatchers
import com.dalveren.luban.threads.ThreadExecutor
import com.dalveren.luban.threads.ThreadType
import com.dalveren.luban.toggle.ToggleConfig
import kotlinx.coroutines.launch

class LcpModule : LcpModuleApi, LubanModule {

  companion object {
    private const val TAG = "LCP_Module"
  }

  // 强制开启的lcp任务
  @Volatile
  private var forceLcpTask: LcpTask? = null
  // 强制开启lcp单次标识
  @Volatile
  private var forceLcpTaskCount = 0

  /**
   * Filled on the first callback that runs while the toggle is on; if the lookup returns null,
   * later calls try again.
   */
  private var lcpTask: LcpTask? = null

  // 开启强制收集模式接口
  @Synchronized
  override fun forceEnableLcp() {
    // A return inside runCatching leaves the whole method, and any exception thrown here is
    // dropped without logging.
    runCatching {
      if (!ToggleConfig.isLcpEnabled()) {
        return
      }
      // 若lcp模块存在时，无需生成强制lcp模块
      if (ModuleManager.getModules().containsKey("LCP")) {
        return
      }
      // 要确保已经生成了强制lcp模块，避免重复生成新的
      if (forceLcpTask != null) {
        return
      }
      if (LLog.hasLogger()) {
        LLog.d(TAG, "forceEnableLcp")
      } else if (!LLog.isLogDisabled()) {
        Log.d(TAG, "forceEnableLcp")
      }
      // 初始化强制获取lcp task
      forceLcpTask = LcpTaskFactory(true, CcmsApmConfig.lcpMonitor?.copy()?.apply {
        sampleRate = 100
        routerInfoSampleRate = 100
      }, true, 5).create() as? LcpTask
      // 设置单次标识为允许进行一次
      forceLcpTaskCount++
      // 异步任务-即刻立马执行并收集lcp
      CoroutineDispatchers.launch(ThreadDispatchers.dispatcher(ThreadType.IMMEDIATE)) {
        // kotlin单线程中 无需在if判断使用局部变量
        forceLcpTask?.run()
      }
    }
  }

  // 关闭强制收集模式接口
  @Synchronized
  override fun forceDisableLcp() {
    runCatching {
      if (LLog.hasLogger()) {
        LLog.d(TAG, "forceDisableLcp")
      } else if (!LLog.isLogDisabled()) {
        Log.d(TAG, "forceDisableLcp")
      }
      // 首先要确保存在强制lcp模块对象
      if (forceLcpTask == null) {
        return
      }
      // Captured before the field is cleared so that the asynchronous disable still has a
      // reference to the task.
      val task = forceLcpTask
      // 取消收集
      ThreadExecutor.execute(ThreadType.IMMEDIATE) {
        task?.disable()
      }
      forceLcpTask = null
    }
  }

  // 获取强制lcp单次标识
  @Synchronized
  override fun isForceEnableLcp(): Boolean {
    // 强制生成的对象存在返回true
    if (forceLcpTask != null){
      return true
    }
    // 单次存在 减一 返回true
    if(forceLcpTaskCount > 0){
      forceLcpTaskCount--
      return true
    }
    return false
  }

  override fun dispatchKeyEvent(activity: Activity, event: KeyEvent) {
    onTouchWindow(activity)
  }

  override fun onKeyDown(activity: Activity, keyCode: Int, event: KeyEvent) {
    onTouchWindow(activity)
  }

  override fun dispatchTouchEvent(activity: Activity, event: MotionEvent?) {
    onTouchWindow(activity)
  }

  @MainThread
  fun onTouchWindow(activity: Activity) {
    if (ToggleConfig.isLcpEnabled()) {
      if(lcpTask == null) {
        // The cast is a plain as, so whatever is registered under "LCP" must be an LcpTask or
        // null.
        lcpTask = ModuleManager.getModule("LCP") as LcpTask?
      }
      lcpTask?.onTouchWindow(activity)
      forceLcpTask?.onTouchWindow(activity)
    }
  }

  override fun onActivityNewIntent(activity: Activity, intent: Intent) {
    if (ToggleConfig.isLcpEnabled()) {
      if(lcpTask == null) {
        lcpTask = ModuleManager.getModule("LCP") as LcpTask?
      }
      lcpTask?.onNewIntent(activity)
      forceLcpTask?.onNewIntent(activity)
    }
  }

  override fun onActivityRestart(activity: Activity) {
    if (ToggleConfig.isLcpEnabled()) {
      if(lcpTask == null) {
        lcpTask = ModuleManager.getModule("LCP") as LcpTask?
      }
      // Restart is passed only to the regular task, not to the forced one.
      lcpTask?.onRestart(activity)
    }
  }

  override fun triggerLcpCompute(activity: Activity, forceDegrade: Boolean) {
    if (ToggleConfig.isLcpEnabled()) {
      if(lcpTask == null) {
        lcpTask = ModuleManager.getModule("LCP") as LcpTask?
      }
      lcpTask?.triggerCompute(activity, forceDegrade)
      forceLcpTask?.triggerCompute(activity, forceDegrade)
    }
  }

  override fun isInPageLoading(): Int {
    if (ToggleConfig.isLcpEnabled()) {
      if (lcpTask == null) {
        lcpTask = ModuleManager.getModule("LCP") as LcpTask?
      }
      // -1 means the toggle is off or no task is registered; any other value comes from the task.
      return lcpTask?.getPageLoading() ?: -1
    }
    return -1
  }

  override fun onHomeClick(view: View) {
    if (ToggleConfig.isLcpEnabled()) {
      if (lcpTask == null) {
        lcpTask = ModuleManager.getModule("LCP") as LcpTask?
      }
      lcpTask?.onHomeClick(view)
    }
  }

  override fun onTabShow(view: View, pageTracking: PageTracking) {
    if (ToggleConfig.isLcpEnabled()) {
      if (lcpTask == null) {
        lcpTask = ModuleManager.getModule("LCP") as LcpTask?
      }
      if (view.context != null) {
        lcpTask?.onTabShow(view.context, pageTracking)
      }

    }
  }

  override fun onTabHide(view: View, pageTracking: PageTracking) {
    if (ToggleConfig.isLcpEnabled()) {
      if (lcpTask == null) {
        lcpTask = ModuleManager.getModule("LCP") as LcpTask?
      }
      if (view.context != null) {
        lcpTask?.onTabHide(view.context, pageTracking)
      }
    }
  }

  override fun setRouterInfo(router: RouterInfo) {
    if (ToggleConfig.isLcpEnabled()) {
      if (lcpTask == null) {
        lcpTask = ModuleManager.getModule("LCP") as LcpTask?
      }
      lcpTask?.setRouterInfo(router)
      forceLcpTask?.setRouterInfo(router)
    }
  }

  override fun install() {
    if (LLog.hasLogger()) {
      LLog.d(TAG, "LcpModule install")
    } else if (!LLog.isLogDisabled()) {
      Log.d(TAG, "LcpModule install")
    }
    LcpSampler.apply {
      // The recover scenario's sampling is decided once here from its configured rate. A missing
      // config or rate counts as not sampled.
      val recoverSampled = CcmsApmConfig.lcpMonitor?.recoverScenarioSampleRate?.let {
        Reporter.isSampled(it)
      } ?: false
      setSampled(recoverSampled)
      prepare()
    }

    // Only when the config joins launch sampling does LCP's own decision become SAMPLED or
    // NON_SAMPLED. Otherwise, or when there is no config, the status is UNKNOWN.
    val isExtra12Sampled = CcmsApmConfig.lcpMonitor?.let { config ->
      if (config.unionLaunchSampleToggle) {
        if (LcpSampler.isSampled()) SampleStatus.SAMPLED else SampleStatus.NON_SAMPLED
      } else {
        SampleStatus.UNKNOWN
      }
    } ?: SampleStatus.UNKNOWN

    // 获取Launch2ModuleApi：先通过SpearLoader加载，失败时使用已注册的提供者，调试模式下获取不到直接抛出异常
    var launch2Api: Any? = null
    try {
      launch2Api = SpearLoader.load(Launch2ModuleApi::class.java)
    } catch (e: Throwable) {
    }
    // In debug builds a missing provider throws, so a wrong init order shows up at once. In
    // release builds any failure leaves launch2Api null, and the status is simply not passed on.
    if (launch2Api == null) {
      if (AppContextHolder.isDebug) {
        val provider = SpearRegistry.providers()[Launch2ModuleApi::class.java] as (() -> Any?)?
        launch2Api = provider?.invoke() as? Launch2ModuleApi
          ?: throw RuntimeException(
            "get " + Launch2ModuleApi::class.java.name +
              " before init, please check your init logic, and ensure deploy by reflect in SpearCollector"
          )
      } else {
        launch2Api = try {
          val provider = SpearRegistry.providers()[Launch2ModuleApi::class.java] as (() -> Any?)?
          provider?.invoke() as? Launch2ModuleApi
        } catch (e: Throwable) {
          null
        }
      }
    }
    (launch2Api as Launch2ModuleApi?)?.setExtra12Sampled(isExtra12Sampled)

    // Clicking the button reads the LcpInfo cached under "LCP" and shows it only when an
    // application context is available. Setup errors are printed and do not stop install.
    runCatching {
      if (ToggleConfig.isDebugWindowEnabled()) {
        (DebugWindow.uiModuleApi())?.let { uiModuleApi ->
          uiModuleApi.updateButton(
            ClickAction(
              key = "LCP",
              clickListener = {
                with(uiModuleApi.getCache<LcpInfo>("LCP")) {
                  AppContextHolder.getContext()?.let {
                    uiModuleApi.showApmDetails(it, this)
                  }
                }
              }
            ),
            false,
          )
        }
      }
    }.onFailure { it.printStackTrace() }
  }

  override fun taskFactories(): List<TaskFactory> {
    return super<LubanModule>.taskFactories()
  }

  override fun taskFactory(): TaskFactory {
    val isEnabled = ToggleConfig.isLcpEnabled()
    val config = CcmsApmConfig.lcpMonitor
    // Unlike the forced factory, this one uses the config as it is, with its own sample rates.
    return LcpTaskFactory(isEnabled, config)
  }

  override fun isExtraSample(): Boolean = LcpInfo.isExtraSample()

  override fun getSequenceDebugInfo(windowIndex: Int): SequenceDebugInfo? {
    return if (ToggleConfig.isLcpEnabled()) {
      if (lcpTask == null) {
        lcpTask = ModuleManager.getModule("LCP") as LcpTask?
      }
      // Null when the toggle is off, when no task is registered, or when the task has no sequence
      // for that window index.
      lcpTask?.getSequence(windowIndex)?.toDebugInfo()
    } else {
      null
    }
  }
}
