/*
 * Loads and persists APM monitor configuration kept as fields of the CcmsApmConfig object.
 * loadAllCcmsConfig builds and parses a CcmsDataClass on the caller's thread. It then saves, in
 * the background, both the crash config and every per-type config, handing each to
 * CcmsConfigMigrator under the simple name of its field type. On later runs, loadCcmsInMain and
 * loadAllCcmsDecoupleParsing read those saved configs back and write them into the matching
 * CcmsApmConfig fields by reflection. A failure on one field is swallowed so the remaining fields
 * still load or save.
 */
package com.dalveren.luban.ccms

import android.content.Context
import android.util.Log
import androidx.annotation.WorkerThread
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.threads.ThreadExecutor
import com.tencent.mmkv.MMKV

object CcmsApmConfigManager {
    private const val TAG = "CcmsApmConfigManager"

    // 只在主线程加载的监控组合配置
    private val RUN_IN_MAIN_MONITOR = arrayOf(
        CcmsApmConfig.Launch2Monitor::class.java,
        CcmsApmConfig.FocusWindowMonitor::class.java,
        CcmsApmConfig.LcpMonitor::class.java,
        CcmsApmConfig.PageExitMonitor::class.java,
        CcmsApmConfig.FullLoadMonitor::class.java,
        CcmsApmConfig.UiMonitor::class.java,
        CcmsApmConfig.RNLagMonitor::class.java,
        CcmsApmConfig.BlockMonitor::class.java,
        CcmsApmConfig.LooperMonitor::class.java
    )

    /**
     * Volatile so the unlocked fast-path check in loadCcmsInMain sees a write made inside the lock
     * by another thread.
     */
    @Volatile
    private var isLoadCcmsInMain: Boolean = false

    /**
     * Written before isLoadCcmsInMain is set, so a thread that sees the flag as true also reads
     * the final result.
     */
    @Volatile
    private var loadCcmsInMainResult: Boolean = false
    private val loadCcmsLock = Object()

    /**
     * Parsing runs synchronously on the caller's thread; both saves run later on ThreadExecutor,
     * so they are not finished when this returns.
     */
    fun loadAllCcmsConfig(
        context: Context,
        generateCcms: () -> CcmsDataClass,
        userId: String,
        inWorkerThread: Boolean,
        mmkv: MMKV?
    ) {
        //加载所有组合配置
        if (LLog.isInitialized()) {
            LLog.info("LubanAppContext", "loadAllCcmsConfig")
        } else if (!LLog.isRelease()) {
            Log.i("LubanAppContext", "loadAllCcmsConfig")
        }
        // The factory is invoked on every call, so each call parses and saves a fresh instance.
        val hawkyeAppCcms = generateCcms.invoke()
        hawkyeAppCcms.parse(userId)
        // inWorkerThread is passed through unchanged: it picks the crash-config store even though
        // the save itself always runs asynchronously here.
        ThreadExecutor.runAsync {
            if (LLog.isInitialized()) {
                LLog.debug(TAG, "async save ccms config")
            } else if (!LLog.isRelease()) {
                Log.d(TAG, "async save ccms config")
            }
            //存储标准的crash ccms config
            updateCrashCcmsConfigCompat(context, userId, inWorkerThread, mmkv, hawkyeAppCcms)
            //存储所有的组合ccms config
            updateCcmsConfig(hawkyeAppCcms)
        }
    }

    private fun updateMmkvCrashCcmsConfig(
        ccms: CcmsDataClass,
        userId: String,
        mmkv: MMKV?
    ) {
        if (LLog.isInitialized()) {
            LLog.info("LubanAppContext", "updateMmkvCrashCcmsConfig")
        } else if (!LLog.isRelease()) {
            Log.i("LubanAppContext", "updateMmkvCrashCcmsConfig")
        }
        CcmsApmConfigCache.saveMmkv(ccms, userId, mmkv)
    }

    fun loadAllCcmsDecoupleParsing(userId: String): Boolean {
        if (LLog.isInitialized()) {
            LLog.info(
                "LubanAppContext",
                "loadAllCcmsDecoupleParsing, ccms migrateReady:${CcmsConfigMigrator.migrateReady}"
            )
        } else if (!LLog.isRelease()) {
            Log.i(
                "LubanAppContext",
                "loadAllCcmsDecoupleParsing, ccms migrateReady:${CcmsConfigMigrator.migrateReady}"
            )
        }
        // Without a finished migration no field is touched, and callers get false while
        // CcmsApmConfig keeps its current values.
        if (!CcmsConfigMigrator.migrateReady) return false
        try {
            //遍历所有组合对象
            CcmsApmConfig::class.java.declaredFields.forEach {
                val fileType: String = it.type.simpleName
                try {
                    //通过组合配置名优先加载配置
                    if (CcmsConfigMigrator.hasCache(fileType)) {
                        // Only types with a saved entry are replaced. For example, a field of type
                        // LcpMonitor is looked up as "LcpMonitor"; with no cache entry, the field
                        // keeps its existing value.
                        val ccmsTemp = CcmsConfigMigrator.callLoadMethod(fileType)
                        // Needed because the object's backing fields are private; CcmsApmConfig is
                        // passed as the receiver because it is a singleton object.
                        it.isAccessible = true
                        it.set(CcmsApmConfig, ccmsTemp)
                    }
                } catch (_: Throwable) {
                    //忽略单个组合配置的加载异常
                }
            }
            // Runs after all fields are replaced, so the sample rates are computed from the loaded
            // configs rather than from the defaults.
            CcmsSampleRateHelper.resetCcmsSampleRate(userId, CcmsApmConfig)
            return true
        } catch (e: Throwable) {
            LLog.error(TAG, "loadCcms fail, msg:${e.message}")
            e.printStackTrace()
            return false
        }
    }

    /**
     * Only the first call that performs the load can return a Throwable; every later call returns
     * the cached result with a null exception.
     */
    fun loadCcmsInMain(): Pair<Boolean, Throwable?> {
        if (isLoadCcmsInMain) {
            return Pair(loadCcmsInMainResult, null)
        }
        var exception: Throwable? = null
        synchronized(loadCcmsLock) {
            // Second check under the lock, so two threads racing past the first check load only
            // once.
            if (isLoadCcmsInMain) {
                return Pair(loadCcmsInMainResult, null)
            }
            if (LLog.isInitialized()) {
                LLog.info("LubanAppContext", "loadCcmsInMain")
            } else if (!LLog.isRelease()) {
                Log.i("LubanAppContext", "loadCcmsInMain")
            }
            try {
                //遍历所有组合对象
                CcmsApmConfig::class.java.declaredFields.forEach {
                    val fileType: String = it.type.simpleName
                    try {
                        if (CcmsConfigMigrator.hasCache(fileType)) {
                            // Compares Class objects, so a type loads here only if it appears in
                            // RUN_IN_MAIN_MONITOR; every other type loads only through
                            // loadAllCcmsDecoupleParsing.
                            if(RUN_IN_MAIN_MONITOR.contains(it.type)) {
                                if (LLog.isInitialized()) {
                                    LLog.debug(TAG, "fileType: $fileType")
                                } else if (!LLog.isRelease()) {
                                    Log.d(TAG, "fileType: $fileType")
                                }
                                //通过组合配置名优先加载配置
                                val ccmsTemp = CcmsConfigMigrator.callLoadMethod(fileType)
                                it.isAccessible = true
                                it.set(CcmsApmConfig, ccmsTemp)
                            }
                        }
                    } catch (_: Throwable) {
                        //忽略单个组合配置的加载异常
                    }
                }
                // Per-field errors are caught inside the loop, so this path fails only when
                // listing or iterating the fields throws.
                loadCcmsInMainResult = true
            } catch (e: Throwable) {
                if (LLog.isInitialized()) {
                    LLog.warn(TAG, "loadCcms fail, msg:${e.message}")
                } else if (!LLog.isRelease()) {
                    Log.w(TAG, "loadCcms fail, msg:${e.message}")
                }
                e.printStackTrace()
                exception = e
                loadCcmsInMainResult = false
            }
            // Set after both success and failure, so a failed load is never retried and keeps
            // returning false.
            isLoadCcmsInMain = true
            return Pair(loadCcmsInMainResult, exception)
        }
    }

    fun loadCrashCcms(context: Context) {
        if (LLog.isInitialized()) {
            LLog.warn("LubanAppContext", "loadSpCrashCcms")
        } else if (!LLog.isRelease()) {
            Log.w("LubanAppContext", "loadSpCrashCcms")
        }
        CcmsApmConfigCache.load(context)
    }

    fun loadMmkvCrashCcms(mmkv: MMKV?) {
        if (LLog.isInitialized()) {
            LLog.info("LubanAppContext", "loadMmkvCrashCcms")
        } else if (!LLog.isRelease()) {
            Log.i("LubanAppContext", "loadMmkvCrashCcms")
        }
        if (LLog.isInitialized()) {
            LLog.debug(TAG, "loadMmkvCrashCcms mmkv:${mmkv != null}")
        } else if (!LLog.isRelease()) {
            Log.d(TAG, "loadMmkvCrashCcms mmkv:${mmkv != null}")
        }
        CcmsApmConfigCache.loadMmkv(mmkv)
    }

    /**
     * 异步线程中调用，请注意耗时问题
     */
    @WorkerThread
    fun updateCcmsConfig(ccms: CcmsDataClass) {
        try {
            if (LLog.isInitialized()) {
                LLog.debug(TAG, "update ccms config")
            } else if (!LLog.isRelease()) {
                Log.d(TAG, "update ccms config")
            }
            // Uses the field's type simple name as the key, the same key the load paths use for
            // CcmsApmConfig, so a saved config returns to the field of the same type.
            ccms.javaClass.declaredFields.forEach {
                val fileType: String = it.type.simpleName
                it.isAccessible = true
                // This read sits outside the inner try, so a failure here ends the whole loop in
                // the outer catch and skips the remaining fields.
                val sceneNode = it.get(ccms)
                try {
                    if (CcmsConfigMigrator.hasCache(fileType)) {
                        CcmsConfigMigrator.callSaveMethod(fileType, sceneNode)
                    }
                } catch (_: Throwable) {
                    //忽略单个组合配置的存储异常
                }
            }
        } catch (e: Throwable) {
            LLog.error(TAG, "updateCcmsConfig, " + e.message)
            e.printStackTrace()
        }
    }

    fun updateCrashCcmsConfigCompat(
        context: Context?,
        userId: String,
        inWorkerThread: Boolean,
        mmkv: MMKV?,
        ccms: CcmsDataClass
    ) {
        if (LLog.isInitialized()) {
            LLog.info("LubanAppContext", "updateCrashCcmsConfigCompat")
        } else if (!LLog.isRelease()) {
            Log.i("LubanAppContext", "updateCrashCcmsConfigCompat")
        }
        // A null context skips both stores, including the MMKV path, which does not itself use the
        // context.
        if (context == null) {
            return
        }
        try {
            // false saves through the context-based cache; true saves into MMKV.
            if (!inWorkerThread) {
                updateCrashCcmsConfigCompat(context, ccms, userId)
            } else {
                //存储ccms进MMKV
                updateMmkvCrashCcmsConfig(ccms, userId, mmkv)
            }
        } catch (e: Throwable) {
            LLog.error(TAG, e.message ?: "", e)
        }
    }

    /**
     * Private overload told apart from the public one by its parameter list; it is reached only
     * when inWorkerThread is false.
     */
    private fun updateCrashCcmsConfigCompat(context: Context, ccms: CcmsDataClass, userId: String) {
        if (LLog.isInitialized()) {
            LLog.warn("LubanAppContext", "updateSpCrashCcmsConfigCompat")
        } else if (!LLog.isRelease()) {
            Log.w("LubanAppContext", "updateSpCrashCcmsConfigCompat")
        }
        CcmsApmConfigCache.save(context, ccms, userId)
    }
}
