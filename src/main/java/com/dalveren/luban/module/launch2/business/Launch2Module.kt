/*
 * Records app-start timings and launch sampling for the LAUNCH2 task. Application lifecycle
 * callbacks (attach, onCreate, first frame) and the business setters go straight to
 * `Launch2Recorder`. Activity, animation and input callbacks go to the `Launch2Task` that
 * `ModuleManager` has registered under "LAUNCH2". That task is looked up lazily and cached. The
 * only other state is the launch start timestamp taken in `onAppAttachStart`, so
 * `getAppLaunchStartTimestamp` returns 0 until that callback has run. Sampling questions are
 * answered by `Launch2Sampler`, unless a status has been fixed through `setExtra12Sampled`.
 */
package com.dalveren.luban.module.launch2.business

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import com.dalveren.luban.api.launch2.Launch2ModuleApi
import com.dalveren.luban.api.launch2.SampleStatus
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.module.LubanModule
import com.dalveren.luban.module.launch2.data.Launch2Info
import com.dalveren.luban.module.launch2.data.Launch2Recorder
import com.dalveren.luban.module.manager.ModuleManager
import com.dalveren.luban.module.task.TaskFactory
import com.dalveren.luban.threads.LubanExtraInfo
import com.dalveren.luban.toggle.ToggleConfig
import com.dalveren.luban.toggle.ToggleFlags

class Launch2Module : Launch2ModuleApi, LubanModule {

  companion object {
    private const val TAG = "LAUNCH2_Module"
  }

  /**
   * Stays null, and is looked up again on every access, until `ModuleManager` returns a task; once
   * found it is reused.
   */
  private var task: Launch2Task? = null

  private var appLaunchStartTimestamp: Long = 0L


  /**
   * Every task-facing method goes through here, so each of them becomes a no-op (or falls back to
   * a default) while no LAUNCH2 task is registered.
   */
  private fun getTask(): Launch2Task? {
    if (task == null) {
      task = ModuleManager.findTask("LAUNCH2") as Launch2Task?

    }
    return task
  }

  /**
   * Both the toggle and the CCMS monitor config are read at the moment the factory is built, so
   * later changes to them do not reach a factory that already exists.
   */
  override fun taskFactory(): TaskFactory = Launch2TaskFactory(ToggleConfig.isLaunch2Enabled(), CcmsApmConfig.launch2Monitor)

  override fun install() {
    if (LLog.isEnabled()) {
      LLog.d(TAG, "Launch2Module install")
    } else if (!LLog.isRelease()) {
      Log.d(TAG, "Launch2Module install")
    }
  }

  override fun onAppAttachStart(
    context: Context,
    realStartTimestamp: Long,
    startTimestamp: Long,
    appLaunchStartTimestamp: Long
  ) {
    Launch2Recorder.onAppAttachStart(realStartTimestamp, startTimestamp, appLaunchStartTimestamp)
    // Kept only so that `getAppLaunchStartTimestamp` can hand it back; the recorder receives its
    // own copy in the call above.
    this.appLaunchStartTimestamp = appLaunchStartTimestamp
  }

  override fun onAppAttachEnd(context: Context) {
    Launch2Recorder.onAppAttachEnd()
  }

  override fun onAppOnCreateStart(application: Application) {
    Launch2Recorder.onAppCreateStart()
  }

  override fun onAppOnCreateEnd(application: Application) {
    Launch2Recorder.onAppCreateEnd()
  }

  override fun onFirstFrame() {
    Launch2Recorder.onFirstFrame()
  }

  override fun getAppLaunchStartTimestamp(): Long = appLaunchStartTimestamp

  // 1 = cold, 2 = hot, 3 = warm, 0 = unknown
  override fun getLaunchType(): Int {
    // With no task found yet, the lookup falls to UNKNOWN, so the result is 0. For example, a
    // missing task gives 0 and WARM gives 3.
    return when (getTask()?.launchType() ?: Launch2Info.LaunchType.UNKNOWN) {
      Launch2Info.LaunchType.COLD -> 1
      Launch2Info.LaunchType.HOT -> 2
      Launch2Info.LaunchType.WARM -> 3
      else -> 0
    }
  }

  override fun onActivityEnterAnimationComplete(activity: Activity) {
    getTask()?.onActivityEnterAnimationComplete(activity)
  }

  override fun onActivityReportFullyDrawn(activity: Activity) {
    getTask()?.onActivityReportFullyDrawn(activity)
  }

  override fun dispatchTouchEvent(activity: Activity, ev: MotionEvent) {
    // All four input hooks report the same user-interaction signal for the activity, and the event
    // details are ignored.
    getTask()?.onUserInteract(activity)
  }

  override fun dispatchKeyEvent(activity: Activity, event: KeyEvent) {
    getTask()?.onUserInteract(activity)
  }

  override fun onKeyDown(activity: Activity, keyCode: Int, event: KeyEvent) {
    getTask()?.onUserInteract(activity)
  }

  override fun onTouchEvent(activity: Activity, event: MotionEvent) {
    getTask()?.onUserInteract(activity)
  }

  override fun reportNow(activity: Activity, reportSource: Int) {
    getTask()?.reportNow(activity, reportSource)
  }

  override fun checkClodLaunch() {
    // When the flag is set, neither the log line nor the recorder check runs. Logging uses `LLog`
    // when it is enabled, and otherwise uses android `Log` only outside release builds.
    if (!ToggleFlags.isColdLaunchCheckSkipped()) {
      if (LLog.isEnabled()) {
        LLog.d(TAG, "module checkClodLaunch")
      } else if (!LLog.isRelease()) {
        Log.d(TAG, "module checkClodLaunch")
      }
      Launch2Recorder.checkColdLaunch()
    }
  }

  override fun getFirstPageId(): String {
    // Returns an empty string when there is no task, no current info, or no first-activity page
    // id.
    return getTask()?.currentInfo()?.firstPageId ?: ""
  }

  override fun setExtraInfo1(info: MutableMap<String, Any>) {
    // If collecting throws, the error is logged and the reset is skipped. The map is still passed
    // to the recorder, just without the "luban" key.
    runCatching {
      info["luban"] = LubanExtraInfo.collect()
      LubanExtraInfo.reset()
    }.onFailure {
      LLog.e(TAG, "setExtraInfo1 error", it)
    }
    Launch2Recorder.setExtraInfo1(info)
  }

  override fun setExtraInfo2(info: Map<String, Any>) {
    Launch2Recorder.setExtraInfo2(info)
  }

  override fun setLaunch2Endpoint(businessId: String, timestamp: Long) {
    Launch2Recorder.setLaunch2Endpoint(businessId, timestamp)
  }

  override fun setLaunch2Page(businessId: String) {
    Launch2Recorder.setLaunch2Page(businessId)
  }

  override fun setLiveStreamExtraInfo(info: Map<String, Any>) {
    // When the live-stream sampling check fails, the info is dropped without being logged or
    // recorded.
    if (Reporter.isSampled(Launch2Sampler.liveStreamSampleRate())) {
      if (LLog.isEnabled()) {
        LLog.d(TAG, "setLiveStreamExtraInfo $info")
      } else if (!LLog.isRelease()) {
        Log.d(TAG, "setLiveStreamExtraInfo $info")
      }

      Launch2Recorder.setLiveStreamExtraInfo(info)
    }
  }

  override fun setExtra12Sampled(sampled: SampleStatus) {
    Launch2Sampler.updateExtra12Sampled(sampled)
  }

  override fun isExtraSample(): Boolean = Launch2Info.isExtraSample()

  // A negative extra1 rate falls back to the extra2 decision
  override fun isExtra1Sample(): Boolean = Launch2Sampler.run {
    // UNKNOWN means nothing has been set through `setExtra12Sampled`, so the sampler decides from
    // its rates. Once a status is set, only SAMPLED gives true and every other status gives false.
    if (currentExtra12Sampled() == SampleStatus.UNKNOWN) {
      if (extra1SampleRate() < 0) sampleExtra2() else sampleExtra1()
    } else {
      currentExtra12Sampled() == SampleStatus.SAMPLED
    }
  }

  override fun isExtra2Sample(): Boolean = Launch2Sampler.run {
    if (currentExtra12Sampled() == SampleStatus.UNKNOWN) {
      // Unlike extra1, there is no fallback here: an unset status always goes to the extra2
      // decision.
      sampleExtra2()
    } else {
      currentExtra12Sampled() == SampleStatus.SAMPLED
    }
  }
}
