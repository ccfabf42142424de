/*
 * The application-level timings of this process start and the host's launch extras. The module
 * passes in the attach, onCreate and first-frame moments (uptime ms) and the extras;
 * checkColdLaunch decides whether the start is a cold launch (the process was started for an
 * activity and was in the foreground when the application was created). bind and flush copy
 * everything into the launch record being built.
 */
package com.dalveren.luban.module.launch2.data

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.os.SystemClock
import com.dalveren.luban.common.tracker.CommonTracker
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.module.launch2.launchtype.LaunchTrace
import java.util.UUID

object Launch2Recorder {

    /** One extra map the host handed over, with the uptime it arrived at. */
    class ExtraInfo(val info: Map<String, Any>, val timestamp: Long = SystemClock.uptimeMillis())

    private var realStartTimestamp = 0L
    private var attachStartTimestamp = 0L
    private var appLaunchStartTimestamp = 0L
    private var attachEndTimestamp = 0L
    private var createStartTimestamp = 0L
    private var createEndTimestamp = 0L
    private var firstFrameTimestamp = 0L
    private var extraInfo1: ExtraInfo? = null
    private var extraInfo2: ExtraInfo? = null
    private var liveStreamInfo: ExtraInfo? = null
    private var businessId = ""
    private var endpoint = ""
    private val processInfo = AppProcessInfo()

    @Volatile
    var isColdLaunch: Boolean = true
        private set

    private var bound: Launch2Info? = null

    fun onAppAttachStart(realStartTimestamp: Long, startTimestamp: Long, appLaunchStartTimestamp: Long) {
        this.realStartTimestamp = realStartTimestamp
        this.attachStartTimestamp = startTimestamp
        this.appLaunchStartTimestamp = appLaunchStartTimestamp
        CommonTracker.track("appAttachStart")
    }

    fun onAppAttachEnd() {
        attachEndTimestamp = SystemClock.uptimeMillis()
        CommonTracker.track("appAttachEnd")
    }

    fun onAppCreateStart() {
        createStartTimestamp = SystemClock.uptimeMillis()
        CommonTracker.track("appCreateStart")
    }

    fun onAppCreateEnd() {
        createEndTimestamp = SystemClock.uptimeMillis()
        CommonTracker.track("appCreateEnd")
    }

    fun onFirstFrame() {
        if (firstFrameTimestamp == 0L) {
            firstFrameTimestamp = SystemClock.uptimeMillis()
            CommonTracker.track("firstFrame")
        }
    }

    fun checkColdLaunch() {
        val context = ContextState.context
        val process = context?.let {
            runCatching {
                val manager = it.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                manager.runningAppProcesses?.firstOrNull { p -> p.pid == Process.myPid() }
            }.getOrNull()
        }
        processInfo.pid = Process.myPid()
        processInfo.processName = process?.processName ?: context?.packageName ?: ""
        processInfo.importance = process?.importance ?: 0
        val startedForActivity = LaunchTrace.firstLaunchInfo?.type?.let { it == LaunchTrace.LaunchType.ACTIVITY } ?: true
        isColdLaunch = startedForActivity &&
            (process == null || process.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
    }

    fun setExtraInfo1(info: Map<String, Any>) {
        extraInfo1 = ExtraInfo(HashMap(info))
    }

    fun setExtraInfo2(info: Map<String, Any>) {
        extraInfo2 = ExtraInfo(HashMap(info))
    }

    fun setLiveStreamExtraInfo(info: Map<String, Any>) {
        liveStreamInfo = ExtraInfo(HashMap(info))
    }

    fun setLaunch2Endpoint(businessId: String, timestamp: Long) {
        this.businessId = businessId
        endpoint = timestamp.toString()
    }

    fun setLaunch2Page(businessId: String) {
        this.businessId = businessId
    }

    fun bind(info: Launch2Info) {
        bound = info
    }

    fun flush() {
        val info = bound ?: return
        info.processStartTimestamp = realStartTimestamp
        info.attachBaseRealStartTimestamp = attachStartTimestamp
        info.appNewTimestamp = appLaunchStartTimestamp
        info.appAttachStartTimestamp = attachStartTimestamp
        info.appAttachEndTimestamp = attachEndTimestamp
        info.appCreateStartTimestamp = createStartTimestamp
        info.appCreateEndTimestamp = createEndTimestamp
        info.appFirstFrameTimestamp = firstFrameTimestamp
        info.extraInfo1 = extraInfo1
        info.extraInfo2 = extraInfo2
        info.extraForceUploadInfo = liveStreamInfo
        info.businessId = businessId
        info.endpoint = endpoint
        info.appProcessInfo = processInfo
        info.processId = Process.myPid().toString()
        info.eventId = UUID.randomUUID().toString()
    }
}
