/*
 * Connects the JVM side of native crash monitoring to a native library: it loads that library
 * once, exposes the native install and test entry points, and receives crash callbacks. A callback
 * first asks the launch module to report immediately, then forwards the crash to the registered
 * NativeCrashTask, then to the app's crash listener. Separately, a delayed job scans an "event"
 * folder under the module cache directory. It turns each file left by other processes into one
 * CrashReport and deletes the file. Shared state is the library-loaded flag and the task set
 * through setNativeCrashTask, which must be set before a crash for the task to receive it.
 */
package com.dalveren.luban.module.nativecrash.business

import android.os.Build
import android.os.Process
import android.util.Log
import androidx.annotation.Keep
import androidx.annotation.WorkerThread
import com.dalveren.luban.api.launch.LaunchModuleApi
import com.dalveren.luban.api.launch.LaunchReportType
import com.dalveren.luban.api.nativecrash.NativeCrashModuleApi
import com.dalveren.luban.base.basic.BasicInitializer
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.common.model.portal.PortalInfo
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.app.AppUtils
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.common.utils.device.DeviceInfo
import com.dalveren.luban.common.utils.file.FileUtils
import com.dalveren.luban.report.CrashReport
import com.dalveren.luban.report.ReportCategory
import com.dalveren.luban.threads.ThreadPoolHelper
import com.dalveren.luban.threads.ThreadPools
import com.dalveren.luban.toggle.ToggleConfig
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Locale

@Keep
object NativeCrashCommon {
    const val TAG: String = "NATIVE_CRASH_Common"
    /**
     * Becomes true only after loadLibrary returns without throwing, and is never reset, so a
     * failed load leaves it false and the next call tries again.
     */
    private var mIsSetupPerformed: Boolean = false
    private const val soName: String = "native-crash"

    var isAttributeSampled: Boolean = true

    /**
     * Delay in milliseconds before scanning event files: 60_000 ms is 60 seconds after
     * tryReportNativeEvent is called.
     */
    private const val REPORT_NATIVE_EVENT_DELAY: Long = 60_000L

    @WorkerThread
    @JvmStatic
    fun onNativeCrash(isMainThread: Boolean, crashThreadName: String, errClass: String, errMsg: String,
                      nativeLogPath: String?, intentObjs: List<PortalInfo.StacktraceElement>?, abortMessage: String?) {
        if (LLog.isInitialized()) {
            LLog.d(
                TAG,
                "onNativeCrash isMainThread->$isMainThread crashThreadName->$crashThreadName errClass->$errClass sigMsg->$errMsg" +
                        "nativeLogPath->$nativeLogPath" +
                        "abortMessage->$abortMessage"
            )
        } else if (!LLog.isSilent()) {
            Log.d(
                TAG,
                "onNativeCrash isMainThread->$isMainThread crashThreadName->$crashThreadName errClass->$errClass sigMsg->$errMsg" +
                        "nativeLogPath->$nativeLogPath" +
                        "abortMessage->$abortMessage"
            )
        }

        // The outer catch swallows every failure of the launch lookup or reportNow, so a problem
        // there never stops the crash task and listener below from being called.
        try {
            // Fall back to the registered providers when the service is not loaded yet
            val launchApi = (try {
                SpearLoader.load(LaunchModuleApi::class.java)
            } catch (e: Throwable) {
                null
            }) ?: if (ContextState.isDebug) {
                SpearRegistry.providers()[LaunchModuleApi::class.java]?.invoke() as? LaunchModuleApi
                    ?: throw RuntimeException("get ${LaunchModuleApi::class.java.name} before init, please check your init logic, and ensure deploy by reflect in SpearCollector")
            } else {
                try {
                    SpearRegistry.providers()[LaunchModuleApi::class.java]?.invoke() as? LaunchModuleApi
                } catch (e: Throwable) {
                    null
                }
            }
            launchApi?.reportNow(LaunchReportType.NATIVE_CRASH.value)
        } catch (e: Throwable) {}
        // nativeCrashTask stays null until setNativeCrashTask is called, so a crash reported
        // earlier skips this step and only reaches the listener.
        nativeCrashTask?.onNativeCrash(isMainThread, crashThreadName, errClass, errMsg, nativeLogPath, intentObjs, abortMessage)
        notifyNativeCrash(errClass, errMsg, intentObjs)
    }

    /**
     * Errors thrown by the listener are logged and dropped, so they never propagate back into the
     * crash callback.
     */
    private fun notifyNativeCrash(errClass: String, errMsg: String, intentObjs: List<PortalInfo.StacktraceElement>?) {
        try {
            AppUtils.getAppStateInfo()?.onNativeCrash(errClass, errMsg, intentObjs)
        } catch (err: Throwable) {
            LLog.e(TAG, "err: ${err.message}")
        }
    }

    /**
     * The Kotlin default arguments are evaluated at each call, before the native code runs.
     * cacheDir repeats the module lookup used elsewhere and becomes "" when no module is found in
     * release builds. In debug builds a missing provider throws out of this call, because no catch
     * surrounds the default expression.
     */
    external fun installNativeCrashMonitor(
        isMainProc: Boolean, versionName: String, channelId: String,
        appId: String?, enableNativeCrashAnr: Boolean, osVer: String = Build.VERSION.RELEASE,
        deviceId: String = AppUtils.deviceId, manufacturer: String = Build.MANUFACTURER, brandName: String = Build.BRAND,
        deviceName: String = Build.MODEL, fingerprint: String = Build.FINGERPRINT,
        uuid: String = AppUtils.sessionId,
        userId: String = AppUtils.userId,
        apkPath: String = ContextState.AppContextHolder.getContext()?.applicationInfo?.sourceDir ?: "",
        forkMainClass: String = NativeCrashForkMain::class.java.name, enableAnr: Boolean,
        lowerCase: Boolean = DeviceInfo.isLowRamDevice(), disableExternalDumpDir: Boolean,
        enableAnrWhileEnableNativeCrash: Boolean, enableNativeCrash: Boolean, enableNativeLog: Boolean,
        cacheDir: String = ((try {
            SpearLoader.load(NativeCrashModuleApi::class.java)
        } catch (e: Throwable) {
            null
        }) ?: if (ContextState.isDebug) {
            SpearRegistry.providers()[NativeCrashModuleApi::class.java]?.invoke() as? NativeCrashModuleApi
                ?: throw RuntimeException("get ${NativeCrashModuleApi::class.java.name} before init, please check your init logic, and ensure deploy by reflect in SpearCollector")
        } else {
            try {
                SpearRegistry.providers()[NativeCrashModuleApi::class.java]?.invoke() as? NativeCrashModuleApi
            } catch (e: Throwable) {
                null
            }
        })?.cacheDir()?.path ?: ""
    ) : Boolean

    /**
     * Returns at once. When the trace toggle is on, all work happens later on the scheduled pool,
     * and every error inside that job is caught and logged.
     */
    internal fun tryReportNativeEvent() {
        if (!ToggleConfig.isNativeCrashTraceOn()) {
            if (LLog.isInitialized()) {
                LLog.d(TAG, "tryReportNativeEvent, nativeCrashTraceOn is false, skip")
            } else if (!LLog.isSilent()) {
                Log.d(TAG, "tryReportNativeEvent, nativeCrashTraceOn is false, skip")
            }
            return
        }
        ThreadPoolHelper.schedule(ThreadPools.scheduled, REPORT_NATIVE_EVENT_DELAY) {
            try {
                val nativeCrashApi = (try {
                    SpearLoader.load(NativeCrashModuleApi::class.java)
                } catch (e: Throwable) {
                    null
                }) ?: if (ContextState.isDebug) {
                    SpearRegistry.providers()[NativeCrashModuleApi::class.java]?.invoke() as? NativeCrashModuleApi
                        ?: throw RuntimeException("get ${NativeCrashModuleApi::class.java.name} before init, please check your init logic, and ensure deploy by reflect in SpearCollector")
                } else {
                    try {
                        SpearRegistry.providers()[NativeCrashModuleApi::class.java]?.invoke() as? NativeCrashModuleApi
                    } catch (e: Throwable) {
                        null
                    }
                }
                val logDir: String? = nativeCrashApi?.cacheDir()?.path
                // The event folder sits under the module cache directory. If it does not exist,
                // the scheduled job ends without touching anything.
                val logFolder = File(logDir, "event")
                if (!logFolder.exists()) {
                    if (LLog.isInitialized()) {
                        LLog.w(TAG, "not find log folder.")
                    } else if (!LLog.isSilent()) {
                        Log.w(TAG, "not find log folder.")
                    }
                    return@schedule
                }
                // listFiles returns null when the path is not a readable directory, in which case
                // nothing is processed.
                val fileList = logFolder.listFiles()
                if (fileList != null) {
                    val targetFiles = ArrayList<File>()
                    for (file in fileList) {
                        // Files are named by process id. The file matching the current pid is
                        // skipped and neither read nor deleted. For example, with pid 4321 a file
                        // named "4321" is kept, and one named "1234" is processed.
                        if (file.name != "${Process.myPid()}") {
                            targetFiles.add(file)
                        }
                    }

                    for (file in targetFiles) {
                        try {
                            var crashReporter: CrashReport? = null
                            // Each file produces at most one CrashReport. The report is created
                            // lazily from the first well-formed line, and every later well-formed
                            // line only adds a key/value entry to it.
                            FileInputStream(file).use { stream ->
                                // Each line: eventType,key,occurTime,value
                                InputStreamReader(stream, Charsets.UTF_8).buffered().forEachLine { line ->
                                    val elements = line.split(",")
                                    // Lines that do not split into exactly four parts are ignored.
                                    // For example, "t,k,123,v" is used, while "t,k,123" (three
                                    // parts) or a value containing a comma such as "t,k,123,a,b"
                                    // (five parts) is skipped.
                                    if (elements.size != 4) return@forEachLine
                                    val eventType = elements[0]
                                    val key = elements[1]
                                    val occurTime = elements[2]
                                    val value = elements[3]
                                    // Only the first valid line supplies the report's timestamp
                                    // and eventType, so eventType values on later lines are
                                    // ignored. A non-numeric occurTime makes toLong throw, which
                                    // aborts the rest of that file through the catch below.
                                    if (crashReporter == null) {
                                        crashReporter = CrashReport(
                                            SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-SSS", Locale.getDefault()).format(
                                                occurTime.toLong()
                                            ),
                                            ReportCategory.NATIVE_CRASH,
                                            eventType
                                        )
                                    }
                                    crashReporter?.addLine(key, value)
                                }
                            }
                        } catch (e: Throwable) {
                            if (LLog.isInitialized()) {
                                LLog.d(TAG, "tryReportNativeEvent, process file: ${file.name}" +
                                        " failed, err: ${e.message}")
                            } else if (!LLog.isSilent()) {
                                Log.d(TAG, "tryReportNativeEvent, process file: ${file.name}" +
                                        " failed, err: ${e.message}")
                            }
                        } finally {
                            // The file is deleted whether parsing succeeded or failed, so a
                            // malformed file is read once and never retried.
                            FileUtils.delete(file)
                            if (LLog.isInitialized()) {
                                LLog.d(TAG, "deleted log file ${file.path}")
                            } else if (!LLog.isSilent()) {
                                Log.d(TAG, "deleted log file ${file.path}")
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                if (LLog.isInitialized()) {
                    LLog.w(TAG, "tryReportNativeEvent, err: ${e.message}")
                } else if (!LLog.isSilent()) {
                    Log.w(TAG, "tryReportNativeEvent, err: ${e.message}")
                }
            }
        }
    }

    /**
     * Native entry point declared for triggering a test crash. Like installNativeCrashMonitor, it
     * depends on the library loaded by loadNativeCrashSo.
     */
    external fun testNativeCrash()

    /**
     * Returns true when the library is loaded now or was loaded earlier, and false only when this
     * attempt throws. The flag is set only after a successful load, so repeated calls after a
     * success just log a warning.
     */
    internal fun loadNativeCrashSo() : Boolean {
        if (!mIsSetupPerformed) {
            return try {
                BasicInitializer.loadLibrary(ContextState.AppContextHolder.getContext(), soName)
                if (LLog.isInitialized()) {
                    LLog.d(TAG, "loadNativeCrashSo success!")
                } else if (!LLog.isSilent()) {
                    Log.d(TAG, "loadNativeCrashSo success!")
                }
                mIsSetupPerformed = true
                true
            } catch (err: Throwable) {
                LLog.logError(TAG, err, "loadNativeCrashSo failed!")
                false
            }
        } else {
            if (LLog.isInitialized()) {
                LLog.w(TAG, "NativeCrashSo has been loaded")
            } else if (!LLog.isSilent()) {
                Log.w(TAG, "NativeCrashSo has been loaded")
            }
        }
        return true;
    }

    /**
     * The crash handler that onNativeCrash forwards to. Only one is held at a time.
     */
    private var nativeCrashTask: NativeCrashTask? = null

    /**
     * Replaces any previously set task. Only the most recent task receives later crash callbacks.
     */
    internal fun setNativeCrashTask(task: NativeCrashTask) {
        this.nativeCrashTask = task
    }
}
