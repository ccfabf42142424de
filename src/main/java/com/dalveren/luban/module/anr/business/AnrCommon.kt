/*
 * Keeps process-wide ANR state and the helpers around it. It decides whether a detected ANR should
 * be reported, captures the main thread's stack, forwards dumped traces to the registered AnrTask,
 * keeps a JSON snapshot of base info on disk, and later reads native event files left by other
 * processes. onAnrDetected writes isMainThreadBlocked, the last-ANR timestamps and fromMyPid,
 * which other code then reads. setAnrTask must run before onAnrDumpTrace can report anything.
 * registerBaseInfoChangeObserver initialises the listener before registering it, so observer
 * callbacks always find a model to update.
 */
package com.dalveren.luban.module.anr.business

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import androidx.annotation.Keep
import androidx.annotation.WorkerThread
import com.dalveren.luban.api.anr.AnrModuleApi
import com.dalveren.luban.base.filecache.extension.FileCacheUtils
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.common.foreground.ForegroundState
import com.dalveren.luban.common.model.UpdateTypeFlags
import com.dalveren.luban.common.model.portal.PortalInfo
import com.dalveren.luban.common.model.portal.PortalInfoModel
import com.dalveren.luban.common.observer.BaseObserver
import com.dalveren.luban.common.observer.ObserverRegistry
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.app.ActivityManagerUtils
import com.dalveren.luban.common.utils.app.AppUtils
import com.dalveren.luban.common.utils.app.AppUtils.AppTracker
import com.dalveren.luban.common.utils.context.AppContextHolder
import com.dalveren.luban.common.utils.device.DeviceInfo
import com.dalveren.luban.common.utils.file.FileUtils
import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.common.utils.lazy.LazyUtils
import com.dalveren.luban.common.utils.net.NetworkChangeMonitor
import com.dalveren.luban.common.utils.page.PageTracker
import com.dalveren.luban.common.utils.portal.PortalUtils
import com.dalveren.luban.module.anr.data.MainThreadBlockState
import com.dalveren.luban.report.CrashReport
import com.dalveren.luban.report.ReportCategory
import com.dalveren.luban.threads.CoroutineDispatchers
import com.dalveren.luban.threads.ThreadDispatcher
import com.dalveren.luban.threads.ThreadPoolHelper
import com.dalveren.luban.threads.ThreadPools
import com.dalveren.luban.toggle.ToggleConfig
import com.dalveren.luban.toggle.ToggleManager
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.text.Charsets
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Keep
object AnrCommon {
    const val TAG = "ANR_Common"

    /**
     * Set only by setAnrTask; while it is null, onAnrDumpTrace reports nothing and returns true.
     */
    private var anrTask: AnrTask? = null
    /**
     * Recomputed only in onAnrDetected when notReportUnrealAnr is set, otherwise it keeps its
     * previous value; true means this process was not matched in the running-process list or the
     * lookup failed.
     */
    internal var fromMyPid = false
    internal var repeatFromMyPid = false
    internal var anrGoogleCall = false
    /**
     * When set, onAnrDumpTrace hands reporting to the task's handler thread instead of reporting
     * on the calling thread.
     */
    internal var shortMessageInChildThread = false
    internal var closeShortMessage = false
    /**
     * Turns on the filtering in onAnrDetected; when false every detected ANR is passed on.
     */
    internal var notReportUnrealAnr = false
    /**
     * First gate checked by canDumpMainStackTrace, ahead of the device list and the sampling.
     */
    internal var disableAnrDumpMainStackTrace = false
    /**
     * Written by dumpMainStackTrace, innermost frame first, holding only the frames that call the
     * dump method when the dump runs on the main thread.
     */
    internal var mainThreadStackTrace: Array<StackTraceElement>? = null
    /**
     * Maps Build.VERSION.SDK_INT to a sample rate; an SDK level missing from the map uses 100.
     */
    internal var versionSampleList: Map<Int, Int> = HashMap()
    internal var getTimeOfErrorStart: Long = 30 * 1000L

    /**
     * Written on every onAnrDetected call; NOT_FOUND both as the initial value and when the block
     * check returns null.
     */
    internal var isMainThreadBlocked = MainThreadBlockState.NOT_FOUND

    /**
     * Uptime milliseconds of the latest onAnrDetected call, or -1 before any.
     */
    internal var lastAnrTimeStamp = -1L

    /**
     * Wall-clock milliseconds of the same call; stored next to the uptime value because uptime
     * stops in deep sleep and the wall clock can be changed.
     */
    internal var lastAnrCurrentTime = -1L

    internal var isAttributeSampled = true

    /**
     * Foreground and background block thresholds in milliseconds, passed in this order to
     * PortalUtils.checkMainThreadBlocked.
     */
    internal var mainThreadBlockFgThreshold = 2000L

    internal var mainThreadBlockBgThreshold = 10000L

    internal var logDuration = 30 * 1000L

    internal var logSpecialTag: HashSet<String> = hashSetOf("LOOPER", "HookWindowV2", "SplashScreenUtils")

    /**
     * Resolved once, on first use, from the module's cache directory; null when the api or its
     * cache dir is unavailable, and then every listener write is skipped.
     */
    internal val baseInfoFile: File? by LazyUtils.lazy {
        getAnrModuleApi()
            ?.cacheDir()
            ?.path
            ?.let { File(it, "base_info_stub.txt") }
    }

    /**
     * Compared by exact string equality against both Build.MODEL and Build.BRAND.
     */
    internal val anrDumpJavaStacktraceBlackList: List<String> =
        listOf("vivo 1904", "OPPO OP4F2F", "realme RE54B4L1")

    /**
     * Single lazily created instance, so registerBaseInfoChangeObserver and
     * unregisterBaseInfoChangeObserver act on the same object.
     */
    private val anrBaseInfoChangeListener: AnrBaseInfoChangeListener by LazyUtils.lazy { AnrBaseInfoChangeListener() }

    // Looks up the module api; in debug mode a missing registration is an error
    private fun getAnrModuleApi(): AnrModuleApi? {
        // Any failure of the loader becomes null, so the registry factory below is tried instead.
        var api: AnrModuleApi? = try {
            SpearLoader.load(AnrModuleApi::class.java)
        } catch (t: Throwable) {
            null
        }
        if (api == null) {
            if (AppContextHolder.isDebug) {
                // The factory is cast unchecked; if it is missing or returns another type, the
                // elvis branch throws in debug builds.
                val factory = SpearRegistry.factories()[AnrModuleApi::class.java] as (() -> Any?)?
                api = factory?.invoke() as? AnrModuleApi
                    ?: throw RuntimeException(
                        "get " + AnrModuleApi::class.java.name +
                            " before init, please check your init logic, and ensure deploy by reflect in SpearCollector"
                    )
            } else {
                // In release builds any throwable from the factory is swallowed and null is
                // returned; every caller in this object uses safe calls on the result.
                api = try {
                    val factory = SpearRegistry.factories()[AnrModuleApi::class.java] as (() -> Any?)?
                    factory?.invoke() as? AnrModuleApi
                } catch (t: Throwable) {
                    null
                }
            }
        }
        return api
    }

    @JvmStatic
    fun canDumpMainStackTrace(): Boolean {
        if (disableAnrDumpMainStackTrace) {
            if (LLog.hasLogger()) {
                LLog.warn(TAG, "canDumpMainStackTrace, disable dump stacktrace")
            } else if (!LLog.isSilent()) {
                Log.w(TAG, "canDumpMainStackTrace, disable dump stacktrace")
            }
            return false
        }
        // A match on either model or brand is enough to refuse.
        if (anrDumpJavaStacktraceBlackList.toList().run { contains(Build.MODEL) || contains(Build.BRAND) }) {
            if (LLog.hasLogger()) {
                LLog.warn(TAG, "canDumpMainStackTrace, hit blacklist, return false")
            } else if (!LLog.isSilent()) {
                Log.w(TAG, "canDumpMainStackTrace, hit blacklist, return false")
            }
            return false
        }
        val sdkVersion = android.os.Build.VERSION.SDK_INT
        val sample = versionSampleList[sdkVersion] ?: 100
        val result = Reporter.shouldSample(sample)
        if (LLog.hasLogger()) {
            LLog.info(TAG, "canDumpMainStackTrace, $sdkVersion sample rate is $sample, this time return $result")
        } else if (!LLog.isSilent()) {
            Log.i(TAG, "canDumpMainStackTrace, $sdkVersion sample rate is $sample, this time return $result")
        }
        return result
    }

    @JvmStatic
    fun dumpMainStackTrace() {
        if (LLog.hasLogger()) {
            LLog.debug(TAG, "dumpMainStackTrace!")
        } else if (!LLog.isSilent()) {
            Log.d(TAG, "dumpMainStackTrace!")
        }
        if (!canDumpMainStackTrace()) {
            if (LLog.hasLogger()) {
                LLog.warn(TAG, "dumpMainStackTrace! disabled, ignore")
            } else if (!LLog.isSilent()) {
                Log.w(TAG, "dumpMainStackTrace! disabled, ignore")
            }
            return
        }
        mainThreadStackTrace = Looper.getMainLooper().thread.stackTrace
        // walk from the outermost frame and stop at this dump call, then restore the original order
        mainThreadStackTrace!!.reverse()
        // Example: a stack [getStackTrace, dumpMainStackTrace, onSignal, loop, main] reverses to
        // start at main; main, loop and onSignal are collected, the loop breaks at
        // dumpMainStackTrace, and the result is reversed to [onSignal, loop, main]. If no frame
        // matches, the whole stack is kept.
        val stackTraceArray = ArrayList<StackTraceElement>()
        for (stack in mainThreadStackTrace!!) {
            if (!TextUtils.isEmpty(stack.methodName)) {
                if (stack.methodName.contains("dumpMainStackTrace")) {
                    break
                }
            }
            stackTraceArray.add(stack)
        }
        stackTraceArray.reverse()
        mainThreadStackTrace = stackTraceArray.toTypedArray()
    }

    @JvmStatic
    @WorkerThread
    fun onAnrDetected(isAnrDialog: Boolean): Boolean {
        // Maps the nullable result of the block check to a tri-state, so that "could not tell"
        // stays distinct from "not blocked".
        isMainThreadBlocked = when (
            PortalUtils.checkMainThreadBlocked(
                mainThreadBlockFgThreshold,
                mainThreadBlockBgThreshold
            )
        ) {
            null -> MainThreadBlockState.NOT_FOUND
            false -> MainThreadBlockState.NOT_BLOCK
            true -> MainThreadBlockState.IS_BLOCK
        }
        if (LLog.hasLogger()) {
            LLog.debug(TAG, "onAnrDetected isMainThreadBlocked:${isMainThreadBlocked.value}")
        } else if (!LLog.isSilent()) {
            Log.d(TAG, "onAnrDetected isMainThreadBlocked:${isMainThreadBlocked.value}")
        }
        lastAnrTimeStamp = SystemClock.uptimeMillis()
        lastAnrCurrentTime = System.currentTimeMillis()

        if (notReportUnrealAnr) {
            fromMyPid = isAnrByRunningAppProcesses()
            if (LLog.hasLogger()) {
                LLog.warn(TAG, "onAnrDetected fromMyPid:$fromMyPid")
            } else if (!LLog.isSilent()) {
                Log.w(TAG, "onAnrDetected fromMyPid:$fromMyPid")
            }
            // Example: the process is found in the running list (fromMyPid false) and this is a
            // dialog ANR, so it returns false; if it is not a dialog ANR and the main thread is
            // IS_BLOCK, it returns true.
            if (!fromMyPid && (isAnrDialog || isMainThreadBlocked != MainThreadBlockState.IS_BLOCK)) {
                return false
            }
        }
        return true
    }

    /**
     * return is upload success
     */
    @JvmStatic
    @WorkerThread
    fun onAnrDumpTrace(
        stackTrace: List<PortalInfo.StacktraceElement>,
        logcat: String,
        type: String,
        fullTrace: Boolean,
        eventId: String
    ): Boolean {
        // Looper of the task's handler thread; it is null when there is no task or no thread yet,
        // and then reporting stays on the caller's thread.
        val looper = anrTask?.handlerThread()?.looper
        if (looper != null &&
            Looper.myLooper() != looper &&
            shortMessageInChildThread
        ) {
            // On this path the method returns true at once; the real report result is only logged
            // once the posted task runs.
            Handler(looper).post {
                val isConfirmed = anrTask?.reportAnr(stackTrace, logcat, type, fullTrace, eventId) ?: false
                if (LLog.hasLogger()) {
                    LLog.info(TAG, "jvm anr report success-> $isConfirmed")
                } else if (!LLog.isSilent()) {
                    Log.i(TAG, "jvm anr report success-> $isConfirmed")
                }
            }
            return true
        }
        // The synchronous path returns the task's result, or true when no task is set.
        return anrTask?.reportAnr(stackTrace, logcat, type, fullTrace, eventId) ?: true
    }

    /**
     * Starts from true and becomes false only when an entry matches this process's pid, uid and
     * process name at once. A null context, manager or list, or any thrown error, leaves it true.
     */
    fun isAnrByRunningAppProcesses(): Boolean {
        var result = true
        try {
            val context: Context? = AppContextHolder.context()
            val am: ActivityManager? = context?.let { ActivityManagerUtils.getActivityManager(it) }
            val runningAppProcessInfoList = am?.runningAppProcesses
            val pid = Process.myPid()
            val uid = Process.myUid()
            val packageName = AppUtils.AppTracker.processName()
            runningAppProcessInfoList?.forEach { info ->
                if (info.pid == pid && info.uid == uid && info.processName == packageName) {
                    result = false
                }
            }
        } catch (t: Throwable) {
            if (LLog.hasLogger()) {
                LLog.error(TAG, "isAnrByRunningAppProcesses failed, msg:${t.message}")
            } else if (!LLog.isSilent()) {
                Log.e(TAG, "isAnrByRunningAppProcesses failed, msg:${t.message}")
            }
        }
        return result
    }

    /**
     * Reads only the first anrInfo entry and applies the same rule as onAnrDetected. A null
     * anrInfo makes both checks fail, so the result is false.
     */
    fun isRealAnr(portalInfo: PortalInfo, isAnrDialog: Boolean): Boolean {
        if (portalInfo.anrInfo?.get(0)?.fromMyPid == true) {
            return true
        }
        val isBlocked = portalInfo.anrInfo?.get(0)?.mainThreadBlocked == MainThreadBlockState.IS_BLOCK.value
        return isBlocked && !isAnrDialog
    }

    internal fun setAnrTask(task: AnrTask) {
        anrTask = task
    }

    /**
     * Native entry point. The default arguments are evaluated on the Kotlin side at call time from
     * Build, DeviceInfo, AppTracker and the module's cache dir.
     */
    external fun installAnrMonitor(
        monitorType: Int,
        appId: String,
        buildVersion: String,
        enableJvmAnrCheck: Boolean,
        enableNativeAnrCheck: Boolean,
        enableTraceReport: Boolean,
        enableJvmStacktrace: Boolean,
        release: String = Build.VERSION.RELEASE,
        deviceAbi: String = DeviceInfo.abi(),
        manufacturer: String = Build.MANUFACTURER,
        brand: String = Build.BRAND,
        model: String = Build.MODEL,
        fingerPrint: String = Build.FINGERPRINT,
        processName: String = AppUtils.AppTracker.processName() ?: "",
        versionName: String = AppUtils.AppTracker.versionName() ?: "",
        sensitiveInfoShad: Boolean,
        buildId: String,
        abi: String,
        deviceId: String,
        logDirPath: String = getAnrModuleApi()?.cacheDir()?.path ?: "",
        isDumpStackMain: Boolean = false,
        canDumpAttribute: Boolean = false,
        canDumpAnrGoogle: Boolean = false
    ): Boolean

    /**
     * Keeps a PortalInfoModel in memory, updates it from observer callbacks and writes it as JSON
     * to baseInfoFile at most about once per interval. ToggleManager.isEnabled picks the mode:
     * ThreadDispatcher tasks throttled by lastUpdateTime, or coroutines that merge updates into
     * one delayed write.
     */
    class AnrBaseInfoChangeListener : BaseObserver {
        /**
         * Written in writeBaseInfo and read in updateBaseInfo, which run from separately posted
         * tasks.
         */
        @Volatile
        private var lastUpdateTime = -1L
        /**
         * Null until init runs; onUpdate refuses to run while it is null.
         */
        private var portalInfo: PortalInfoModel? = null
        private val updateInterval = 60 * 1000L
        /**
         * The pending delayed write in the coroutine mode; while it is active, later updates only
         * change the model.
         */
        private var updateJob: Job? = null

        /**
         * Creates the model once, so repeated calls keep the existing data, then writes the
         * current snapshot right away.
         */
        fun init() {
            if (portalInfo == null) {
                portalInfo = PortalInfoModel()
            }
            if (ToggleManager.isEnabled()) {
                ThreadDispatcher.postImmediate {
                    writeBaseInfoStub()
                }
            } else {
                CoroutineDispatchers.scope.launch(ThreadPools.dispatcher) {
                    baseInfoFile?.let { file ->
                        FileCacheUtils.writeToFile(file) {
                            it.write(GsonHelper.toJson(portalInfo))
                        }
                    }
                }
            }
        }

        /**
         * Because runCatching is inline, the return below leaves onUpdate itself; any other error
         * is swallowed.
         */
        override fun onUpdate(type: Int) {
            runCatching {
                if (portalInfo == null) {
                    if (LLog.hasLogger()) {
                        LLog.error(TAG, "please call onInit first")
                    } else if (!LLog.isSilent()) {
                        Log.e(TAG, "please call onInit first")
                    }
                    return
                }

                if (ToggleManager.isEnabled()) {
                    ThreadDispatcher.postImmediate {
                        updateBaseInfo(type)
                    }
                } else {
                    // Each update goes into the model at once and only the file write is deferred.
                    // Example: updates at 0s, 10s and 50s share the job started at 0s, which
                    // writes all three at 60s; an update at 70s starts a new job that writes at
                    // 130s.
                    CoroutineDispatchers.scope.launch(ThreadPools.dispatcher) {
                        updatePortalInfo(type)

                        // 一段时间内的update只执行一次
                        if (updateJob?.isActive == true) {
                            if (LLog.hasLogger()) {
                                LLog.debug(TAG, "skip repeat task")
                            } else if (!LLog.isSilent()) {
                                Log.d(TAG, "skip repeat task")
                            }
                            return@launch
                        }
                        updateJob = launch {
                            delay(updateInterval)
                            baseInfoFile?.let { file ->
                                FileCacheUtils.writeToFile(file) {
                                    if (LLog.hasLogger()) {
                                        LLog.debug(TAG, "output to file")
                                    } else if (!LLog.isSilent()) {
                                        Log.d(TAG, "output to file")
                                    }
                                    it.write(GsonHelper.toJson(portalInfo))
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * The when takes only the first matching flag in the listed order. A type carrying both
         * the page and network bits runs only the page branch, so the portal value is not
         * refreshed.
         */
        private fun updatePortalInfo(type: Int) {
            UpdateTypeFlags.flags.run {
                when {
                    UpdateTypeFlags.hasType(type, page) -> {
                        portalInfo?.setPageId(PageTracker.current().pageId)
                        portalInfo?.setPageUrl(PageTracker.current().pageUrl)
                        portalInfo?.setSessionId(AppTracker.sessionId())
                        portalInfo?.setDeviceId(DeviceInfo.deviceId())
                        portalInfo?.setDeviceType(DeviceInfo.deviceType)
                        portalInfo?.setMemoryInfo(AppTracker.memoryInfo())
                        portalInfo?.setDiskInfo(AppTracker.diskInfo())
                        portalInfo?.setAppBuildNumber(AppTracker.buildNumber())

                        portalInfo?.setDreBundleVersion(dreBundleVersion())
                    }
                    UpdateTypeFlags.hasType(type, network) -> {
                        portalInfo?.setPortalValue(PortalUtils.portalValue())
                        portalInfo?.setSessionId(AppTracker.sessionId())
                        portalInfo?.setDeviceId(DeviceInfo.deviceId())
                        portalInfo?.setDeviceType(DeviceInfo.deviceType)
                    }
                    UpdateTypeFlags.hasType(type, foreground) -> {
                        // fgTime changes only on entering the foreground and uses the uptime
                        // clock; going to the background keeps the previous fgTime.
                        portalInfo?.setForeground(ForegroundState.isForeground)
                        if (ForegroundState.isForeground) {
                            portalInfo?.setFgTime(SystemClock.uptimeMillis())
                        }
                        portalInfo?.setSessionId(AppTracker.sessionId())
                        portalInfo?.setDeviceId(DeviceInfo.deviceId())
                        portalInfo?.setDeviceType(DeviceInfo.deviceType)
                    }
                    UpdateTypeFlags.hasType(type, battery) -> {
                        portalInfo?.setBatteryInfo(PortalUtils.batteryInfo())
                    }
                    UpdateTypeFlags.hasType(type, netStatus) -> {
                        portalInfo?.setNetworkType(NetworkChangeMonitor.networkType())
                        portalInfo?.setNetworkStatus(NetworkChangeMonitor.networkStatus.statusValue)
                    }
                    UpdateTypeFlags.hasType(type, appState) -> {
                        portalInfo?.setSessionId(AppTracker.sessionId())
                    }
                    UpdateTypeFlags.hasType(type, memory) -> {
                        portalInfo?.setCpuInfo(PortalUtils.cpuInfo())
                    }
                    UpdateTypeFlags.hasType(type, device) -> {
                        portalInfo?.setDeviceId(DeviceInfo.deviceId())
                    }
                    UpdateTypeFlags.hasType(type, deviceSpec) -> {
                        portalInfo?.setDeviceType(DeviceInfo.deviceType)
                    }
                    else -> {
                        if (LLog.hasLogger()) {
                            LLog.debug(TAG, "unknown type, skip")
                        } else if (!LLog.isSilent()) {
                            Log.d(TAG, "unknown type, skip")
                        }
                    }
                }
            }
        }

        /**
         * Empty when the current activity has been collected or no app state info is available.
         */
        private fun dreBundleVersion(): String {
            val activity = PageTracker.current().activityRef?.get()
            return activity?.let {
                AppTracker.appStateInfo()?.getDreBundleVersion(it)
            } ?: ""
        }

        /**
         * The model is always updated, but the write is throttled. Example: a write at uptime
         * 100000 sets lastUpdateTime; an update at 130000 is skipped because 30000 < 60000; one at
         * 170000 writes. Skipped changes reach the file only with a later update.
         */
        private fun updateBaseInfo(type: Int) {
            updatePortalInfo(type)

            if (lastUpdateTime > 0L &&
                SystemClock.uptimeMillis() - lastUpdateTime < updateInterval
            ) {
                if (LLog.hasLogger()) {
                    LLog.debug(TAG, "skip for frequently update")
                } else if (!LLog.isSilent()) {
                    Log.d(TAG, "skip for frequently update")
                }
                return
            }
            ThreadDispatcher.post {
                writeBaseInfo()
            }
        }

        private fun writeBaseInfo() {
            // Stamped when the write task runs, not when it is posted, so the interval counts from
            // the actual write.
            lastUpdateTime = SystemClock.uptimeMillis()
            baseInfoFile?.let { file ->
                FileCacheUtils.writeToFile(file) {
                    if (LLog.hasLogger()) {
                        LLog.debug(TAG, "output to file")
                    } else if (!LLog.isSilent()) {
                        Log.d(TAG, "output to file")
                    }
                    it.write(GsonHelper.toJson(portalInfo))
                }
            }
        }

        /**
         * Same output as writeBaseInfo but leaves lastUpdateTime at -1, so the first update after
         * init is never throttled.
         */
        private fun writeBaseInfoStub() {
            baseInfoFile?.let { file ->
                FileCacheUtils.writeToFile(file) {
                    it.write(GsonHelper.toJson(portalInfo))
                }
            }
        }
    }

    external fun getHookStatus(): Array<Any?>?

    external fun getBuildId(soPath: String, symPos: Long): String?

    fun registerBaseInfoChangeObserver() {
        if (!ToggleConfig.isAnrParseTraceInNative()) {
            if (LLog.hasLogger()) {
                LLog.debug(TAG, "registerBaseInfoChangeObserver, anrParseTraceInNative is false, skip")
            } else if (!LLog.isSilent()) {
                Log.d(TAG, "registerBaseInfoChangeObserver, anrParseTraceInNative is false, skip")
            }
            return
        }
        if (!ToggleConfig.isAnrUpdateBaseInfo()) {
            if (LLog.hasLogger()) {
                LLog.debug(TAG, "registerBaseInfoChangeObserver, 'anr_update_base_info' is false, skip")
            } else if (!LLog.isSilent()) {
                Log.d(TAG, "registerBaseInfoChangeObserver, 'anr_update_base_info' is false, skip")
            }
            return
        }
        anrBaseInfoChangeListener.init()
        ObserverRegistry.register(anrBaseInfoChangeListener)
    }

    internal fun tryReportNativeEvent() {
        // After REPORT_NATIVE_EVENT_DELAY, reads the files in the event folder under the cache
        // dir, skipping the one named after the current pid. It builds one CrashReport per file
        // from comma-separated lines and deletes every file it visits.
        if (!ToggleConfig.isAnrParseTraceInNative()) {
            if (LLog.hasLogger()) {
                LLog.debug(TAG, "tryReportNativeEvent, anrParseTraceInNative is false, skip")
            } else if (!LLog.isSilent()) {
                Log.d(TAG, "tryReportNativeEvent, anrParseTraceInNative is false, skip")
            }
            return
        }
        ThreadPoolHelper.schedule(ThreadPools.scheduled, REPORT_NATIVE_EVENT_DELAY) {
            runCatching {
                val dir = getAnrModuleApi()
                    ?.cacheDir()
                    ?.path
                val eventDir = File(dir, "event")
                if (!eventDir.exists()) {
                    if (LLog.hasLogger()) {
                        LLog.warn("ANR_Task2", "not find log folder.")
                    } else if (!LLog.isSilent()) {
                        Log.w("ANR_Task2", "not find log folder.")
                    }
                    return@schedule
                }
                // listFiles returns null for a non-directory or an I/O error; then nothing is
                // processed.
                val files = eventDir.listFiles() ?: return@schedule
                val otherFiles = files.filter {
                    it.name != "${Process.myPid()}"
                }
                otherFiles.forEach { file ->
                    try {
                        var crashReport: CrashReport? = null
                        FileInputStream(file).use { fi ->
                            BufferedReader(InputStreamReader(fi, Charsets.UTF_8)).forEachLine { line ->
                                val sep = line.split(",")
                                // Each line must split into exactly eventId, key, timestamp and
                                // value, so a value that contains a comma drops the line.
                                if (sep.size != 4) {
                                    return@forEachLine
                                }

                                val eventId = sep[0]
                                val key = sep[1]
                                val timestamp = sep[2]
                                val value = sep[3]

                                // The first valid line fixes the report's event id and its date,
                                // taken from that line's timestamp in epoch milliseconds; later
                                // lines only add key/value pairs.
                                if (crashReport == null) {
                                    // A non-numeric timestamp throws here; the catch below logs it
                                    // and the finally still deletes the file.
                                    val dateStr = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS", Locale.getDefault()).format(timestamp.toLong())
                                    crashReport = CrashReport(dateStr, ReportCategory.ANR, eventId)
                                }
                                crashReport?.addLine(key, value)
                            }
                        }
                    } catch (throwable: Throwable) {
                        if (LLog.hasLogger()) {
                            LLog.debug(
                                "ANR_Task2",
                                "tryReportNativeEvent, process file: ${file.name} failed, err: ${throwable.message}"
                            )
                        } else if (!LLog.isSilent()) {
                            Log.d(
                                "ANR_Task2",
                                "tryReportNativeEvent, process file: ${file.name} failed, err: ${throwable.message}"
                            )
                        }
                    } finally {
                        // Runs whether parsing succeeded or failed, so no file is read twice, even
                        // a malformed one.
                        FileUtils.delete(file)
                        if (LLog.hasLogger()) {
                            LLog.debug(TAG, "deleted log file ${file.path}")
                        } else if (!LLog.isSilent()) {
                            Log.d(TAG, "deleted log file ${file.path}")
                        }
                    }
                }
            }.onFailure { throwable ->
                if (LLog.hasLogger()) {
                    LLog.warn("ANR_Task2", "tryReportNativeEvent, err: ${throwable.message}")
                } else if (!LLog.isSilent()) {
                    Log.w("ANR_Task2", "tryReportNativeEvent, err: ${throwable.message}")
                }
            }
        }
    }

    fun unregisterBaseInfoChangeObserver() {
        // Removes the same lazy instance that registerBaseInfoChangeObserver added.
        ObserverRegistry.unregister(anrBaseInfoChangeListener)
    }

    /**
     * One minute, in milliseconds, before the native event files are read.
     */
    private const val REPORT_NATIVE_EVENT_DELAY = 1000L * 60
}
