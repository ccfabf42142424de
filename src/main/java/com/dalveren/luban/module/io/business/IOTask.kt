/*
 * Hooks file writes in chosen app-data folders through a native library and turns each detected
 * write into a non-fatal report. run() builds absolute folder paths from the task config, loads
 * the native library once and installs the monitor with those folders, a fixed ignore list and the
 * sample rate. Native code then calls the static onIODetected, onIOEventDetected, markFile and
 * fileMarked. onIODetected builds a one-event PortalInfo, serialises it to JSON, writes it to a
 * cache file and passes that file to the IO module API while holding its file lock. The
 * companion's api, sampleRate, dirSet and load flag are shared by every instance in the process.
 */
package com.dalveren.luban.module.io.business

import android.text.TextUtils
import android.util.Log
import com.dalveren.luban.api.custom.CustomModuleApi
import com.dalveren.luban.api.io.IOModuleApi
import com.dalveren.luban.base.basic.BasicInitializer
import com.dalveren.luban.base.bhook.BHookHelper
import com.dalveren.luban.base.filecache.extension.createFile
import com.dalveren.luban.base.filecache.extension.FileCacheUtils
import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.constant.EventType
import com.dalveren.luban.common.mmkv.MmkvStore
import com.dalveren.luban.common.model.portal.PortalInfo
import com.dalveren.luban.common.spear.SpearLoader
import com.dalveren.luban.common.spear.SpearRegistry
import com.dalveren.luban.common.utils.context.ContextState
import com.dalveren.luban.common.utils.portal.PortalUtils
import com.dalveren.luban.module.portal.PortalModule2
import com.dalveren.luban.module.task.TaskProperty
import java.io.File

class IOTask(property: TaskProperty) : PortalModule2(property) {

    companion object {
        private const val TAG = "IO_Task"
        private const val soName = "io"

        // Falls back to the registered provider when the loader has no instance;
        // in debug builds a missing service is reported as an error.
        private val api: IOModuleApi? = run {
            val loaded = try {
                SpearLoader.load(IOModuleApi::class.java)
            } catch (t: Throwable) {
                null
            }
            // In release builds any failure during the fallback lookup yields null. Every later
            // api?. call then silently does nothing instead of throwing.
            loaded ?: if (ContextState.debuggable) {
                val provider = SpearRegistry.providers()[IOModuleApi::class.java] as (() -> Any?)?
                provider?.invoke() as? IOModuleApi
                    ?: throw RuntimeException(
                        "get " + IOModuleApi::class.java.name +
                            " before init, please check your init logic, and ensure deploy by reflect in SpearCollector"
                    )
            } else {
                try {
                    val provider = SpearRegistry.providers()[IOModuleApi::class.java] as (() -> Any?)?
                    provider?.invoke() as? IOModuleApi
                } catch (t: Throwable) {
                    null
                }
            }
        }
        /**
         * Set by run() before the monitor is installed and read by onIODetected when it reports
         * the data rate. It stays 0 until run() has executed.
         */
        private var sampleRate: Int = 0

        // monitored directories passed to the native hook
        private var dirSet = HashSet<String>()

        /**
         * Creates a new .json file in the API's cache folder and appends the JSON to it. It
         * returns null when there is no api or no cacheDir, and then nothing is reported.
         */
        fun writeToCache(portalInfoJson: String?): File? {
            val cacheDir = api?.cacheDir()
            val file = if (api !== null && cacheDir !== null) {
                cacheDir.createFile(extension = "json")
            } else {
                null
            }

            file?.let {
                FileCacheUtils.writeToFile(it) { writer -> writer.append(portalInfoJson) }
            }

            return file
        }

        /**
         * Static so native code can call it. Every detection is counted in the data-rate report,
         * even one that later yields no payload because its stack is empty.
         */
        @JvmStatic
        fun onIODetected(path: String, nativeStackTrace: List<PortalInfo.StacktraceElement>?) {
            if (LLog.isInitialized()) {
                LLog.w(TAG, "onIODetected path:$path")
            } else if (!LLog.isSilent()) {
                Log.w(TAG, "onIODetected path:$path")
            }

            val loaded = try {
                SpearLoader.load(CustomModuleApi::class.java)
            } catch (t: Throwable) {
                null
            }
            val customApi = loaded ?: if (ContextState.debuggable) {
                val provider = SpearRegistry.providers()[CustomModuleApi::class.java] as (() -> Any?)?
                provider?.invoke() as? CustomModuleApi
                    ?: throw RuntimeException(
                        "get " + CustomModuleApi::class.java.name +
                            " before init, please check your init logic, and ensure deploy by reflect in SpearCollector"
                    )
            } else {
                try {
                    val provider = SpearRegistry.providers()[CustomModuleApi::class.java] as (() -> Any?)?
                    provider?.invoke() as? CustomModuleApi
                } catch (t: Throwable) {
                    null
                }
            }
            customApi?.reportDataRateWithDefaults(ioWrite = true, sampleRate = sampleRate)

            val frames = nativeStackTrace
            // Without native frames there is nothing to symbolise, so no PortalInfo or file is
            // produced. The data-rate report above has already been sent.
            if (frames.isNullOrEmpty()) {
                if (LLog.isInitialized()) {
                    LLog.w(TAG, "nativeStackTrace is null")
                } else if (!LLog.isSilent()) {
                    Log.w(TAG, "nativeStackTrace is null")
                }
                return
            }

            val portalInfo = buildPortalInfo(path, nativeStackTrace)

            val events = portalInfo.events
            val firstEvent = events?.get(0)
            val firstExceptions = firstEvent?.exceptions

            // This only bails out when the first event's exceptions list exists and is empty. If
            // events, the event or its exceptions is null, processing continues and the payload is
            // still serialised.
            if (events != null && firstEvent != null && firstExceptions != null) {
                if (firstExceptions.isEmpty()) {
                    return
                }
            }

            val portalInfoJson = GsonHelper.toJson(portalInfo)
            if (LLog.isInitialized()) {
                LLog.w(TAG, "collect io write: $portalInfoJson")
            } else if (!LLog.isSilent()) {
                Log.w(TAG, "collect io write: $portalInfoJson")
            }
            // Guards against serialisation producing no text, so no empty cache file is created.
            if (TextUtils.isEmpty(portalInfoJson)) {
                return
            }

            // The lock is held across both creating the file and reporting it, so other holders of
            // the same fileLock never see a half-written file. The finally block releases it even
            // if writing or reporting throws.
            try {
                api?.fileLock()?.lock()
                writeToCache(portalInfoJson!!)?.let { api?.reportWriteIOData(it) }
            } finally {
                api?.fileLock()?.unlock()
            }
        }

        /**
         * Static entry point for native code. It forwards the event id and path to the IO module
         * API, or does nothing when no API was resolved.
         */
        @JvmStatic
        fun onIOEventDetected(eventId: Int, path: String) {
            api?.notifyEvent(eventId, path)
        }

        /**
         * Always returns exactly one event in a new list. The event is tagged with severity
         * "info", the reason "ioWrite", unhandled = true and the NON_FATAL event type. Its
         * exceptions come from the path plus the native frames, and the remaining fields are
         * filled from PortalUtils at call time.
         */
        fun buildPortalInfo(
            path: String?,
            nativeStackTrace: List<PortalInfo.StacktraceElement>?
        ): PortalInfo {
            val portalInfo = PortalInfo()
            portalInfo.apiKey = PortalUtils.apiKey()
            portalInfo.payloadVersion = PortalUtils.payloadVersion()
            val event = PortalInfo.Event()
            event.context = PortalUtils.context()
            event.isSampled = PortalUtils.sampled()
            event.severity = "info"
            event.severityReason = PortalUtils.severityReason("ioWrite", null)
            event.exceptions = PortalUtils.stacktrace(path, nativeStackTrace)
            event.unhandled = true
            event.projectPackages = PortalUtils.projectPackages()
            event.user = PortalUtils.user()
            event.metaData = PortalUtils.metaData()
            event.breadcrumbs = PortalUtils.breadcrumbs()
            event.app = PortalUtils.app()
            event.device = PortalUtils.device()
            event.session = PortalUtils.session()
            event.commonInfo = PortalUtils.commonInfo()
            event.eventType = EventType.NON_FATAL.eventTypeName
            event.extra = PortalUtils.extra()
            portalInfo.events = arrayListOf(event)

            return portalInfo
        }

        /**
         * Stores a per-path boolean in MmkvStore, with the pathname itself as the key. The value
         * survives across process restarts and is read back by fileMarked.
         */
        @JvmStatic
        fun markFile(fileMarked: Boolean, pathname: String) {
            if (LLog.isInitialized()) {
                LLog.d(TAG, "markFile!")
            } else if (!LLog.isSilent()) {
                Log.d(TAG, "markFile!")
            }
            MmkvStore.putBoolean(pathname, fileMarked)
        }

        @JvmStatic
        fun fileMarked(pathname: String): Boolean {
            if (LLog.isInitialized()) {
                LLog.d(TAG, "fileMarked!")
            } else if (!LLog.isSilent()) {
                Log.d(TAG, "fileMarked!")
            }
            // Paths that were never marked read as false, and a null result from the store is also
            // turned into false.
            return MmkvStore.getBoolean(pathname, false) ?: false
        }

        /**
         * Records that the native library has loaded. It is shared by all IOTask instances, so the
         * library is loaded at most once per process after a success.
         */
        private var mIsSetupPerformed = false
    }

    /**
     * Implemented in the "io" native library and therefore callable only after loadIOSo has
     * succeeded. The boolean it returns decides whether run() logs success or failure.
     */
    private external fun installIOMonitor(
        iomonitor_paths: Set<String>,
        ignore_paths: Set<String>,
        sandboxInternalPath: String,
        sandboxExternalPath: String,
        debugMode: Boolean,
        sampleRate: Int
    ): Boolean

    /**
     * Returns true when the library was already loaded or loads now. It returns false only when
     * this load attempt throws, and the flag then stays false so a later call tries again.
     */
    private fun loadIOSo(): Boolean {
        if (!mIsSetupPerformed) {
            return try {
                BasicInitializer.loadLibrary(ContextState.context, soName)
                if (LLog.isInitialized()) {
                    LLog.d(TAG, "load IO so success!")
                } else if (!LLog.isSilent()) {
                    Log.d(TAG, "load IO so success!")
                }
                mIsSetupPerformed = true
                true
            } catch (t: Throwable) {
                LLog.e(TAG, t, "load io so failed!")
                false
            }
        }
        if (LLog.isInitialized()) {
            LLog.w(TAG, "loadIOSo has been loaded")
        } else if (!LLog.isSilent()) {
            Log.w(TAG, "loadIOSo has been loaded")
        }
        return true
    }

    /**
     * The order matters: the sample rate and paths are set up first, then BHookHelper is loaded,
     * then the library, then the monitor is installed. The monitor gets the dirSet filled here and
     * the sample rate just read.
     */
    override fun run() {
        if (LLog.isInitialized()) {
            LLog.d(TAG, "IOTask run: " + property)
        } else if (!LLog.isSilent()) {
            Log.d(TAG, "IOTask run: " + property)
        }
        sampleRate = getSampleRate()
        val config = property.config as CcmsApmConfig.IOMonitor
        val ignoreLubanDir = fillIgnoreLubanDir()

        // Without a context nothing is hooked or installed, but sampleRate has already been
        // updated.
        val context = ContextState.context ?: return
        BHookHelper.load(context, ContextState.debuggable)

        // Monitored folders sit next to files/, under its parent. For example, if filesDir is
        // X/files and monitorPaths holds "databases", the monitored folder is "X/databases".
        val internalPath = ContextState.context?.filesDir?.parent
        val externalPath = ContextState.context?.externalCacheDir?.parent

        // dirSet is a HashSet kept in the companion, so repeated runs add no duplicate paths but
        // also never drop earlier ones.
        for (i in 0 until config.monitorPaths.size) {
            val monitorInternalPath = "$internalPath/${config.monitorPaths[i]}"
            if (LLog.isInitialized()) {
                LLog.d(TAG, "monitor io internal path dir is $monitorInternalPath")
            } else if (!LLog.isSilent()) {
                Log.d(TAG, "monitor io internal path dir is $monitorInternalPath")
            }
            dirSet.add(monitorInternalPath)
            // monitorExternalFolder is a nullable Boolean, so a null value is treated as false.
            if (config.monitorExternalFolder == true && externalPath != null) {
                val monitorExternalPath = "$externalPath/${config.monitorPaths[i]}"
                if (LLog.isInitialized()) {
                    LLog.d(TAG, "monitor io external path dir is $monitorExternalPath")
                } else if (!LLog.isSilent()) {
                    Log.d(TAG, "monitor io external path dir is $monitorExternalPath")
                }
                dirSet.add(monitorExternalPath)
            }
        }

        if (loadIOSo()) {
            // An empty string is passed when the cache folder or its parent is unavailable,
            // because the native signature takes a non-null String.
            val sandboxInternalPath =
                ContextState.context?.cacheDir?.parentFile?.path ?: ""
            val sandboxExternalPath =
                ContextState.context?.externalCacheDir?.parentFile?.path ?: ""
            if (installIOMonitor(
                    dirSet,
                    ignoreLubanDir,
                    sandboxInternalPath,
                    sandboxExternalPath,
                    ContextState.debuggable,
                    getSampleRate()
                )
            ) {
                if (LLog.isInitialized()) {
                    LLog.i(TAG, "install io monitor success!!!")
                } else if (!LLog.isSilent()) {
                    Log.i(TAG, "install io monitor success!!!")
                }
            } else {
                if (LLog.isInitialized()) {
                    LLog.w(TAG, "install io monitor failed!!!")
                } else if (!LLog.isSilent()) {
                    Log.w(TAG, "install io monitor failed!!!")
                }
            }
        }
    }

    /**
     * Lists the module's own storage folders as "files/"-prefixed names, so that writes made by
     * this monitoring code are passed to the native side as ignored. The monitored folders, by
     * contrast, are absolute paths.
     */
    private fun fillIgnoreLubanDir(): HashSet<String> {
        val ret = HashSet<String>()
        ret.add("files/anr")
        ret.add("files/block_trace")
        ret.add("files/io_monitor")
        ret.add("files/java_crash")
        ret.add("files/koom")
        ret.add("files/manual_dump_anr")
        ret.add("files/mmkv")
        ret.add("files/native_crash")
        ret.add("files/non_fatal")
        ret.add("files/rn_crash")

        return ret
    }

    /**
     * Resolves the IO module API afresh on each call, with the same fallback and debug-throw rules
     * as the companion's api. It then asks the API to report data that is already stored.
     */
    override suspend fun reportAllExistsData(userId: String?) {
        val loaded = try {
            SpearLoader.load(IOModuleApi::class.java)
        } catch (t: Throwable) {
            null
        }
        val api = loaded ?: if (ContextState.debuggable) {
            val provider = SpearRegistry.providers()[IOModuleApi::class.java] as (() -> Any?)?
            provider?.invoke() as? IOModuleApi
                ?: throw RuntimeException(
                    "get " + IOModuleApi::class.java.name +
                        " before init, please check your init logic, and ensure deploy by reflect in SpearCollector"
                )
        } else {
            try {
                val provider = SpearRegistry.providers()[IOModuleApi::class.java] as (() -> Any?)?
                provider?.invoke() as? IOModuleApi
            } catch (t: Throwable) {
                null
            }
        }
        api?.reportExistsData()
    }
}
