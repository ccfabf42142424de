/*
 * Times two startup stages of the React app with Firebase performance traces: loading the main
 * bundle and rendering the home page. traceBundleLoad starts the bundle trace and registers this
 * object as a React instance listener. onReactContextInitialized then unregisters it and stops
 * that trace. startHomeRenderTrace and stopHomeRenderTrace bracket the home render. The start and
 * stop calls are paired with APM hooks, onAppPause and onAppResume, and the home pair runs only
 * once per tracker instance. reactInstanceManager must be set before traceBundleLoad, or no
 * listener is registered.
 */
package com.dalveren.app.tracking.firebase

import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReactContext
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.apm.onAppPause
import com.dalveren.app.apm.onAppResume
import com.dalveren.app.apm.onLoginSuccess
import com.dalveren.app.apm.reportCrash
import com.dalveren.app.data.store.SettingConfigStore
import com.dalveren.app.react.dagger2.ReactScope
import com.dalveren.app.services.react.ReactBundleConfig
import com.dalveren.app.tracking.performance.PerformanceTrace
import com.dalveren.app.util.DeviceInfoUtil
import com.dalveren.app.util.DiskBenchmarkUtil

@ReactScope
class ReactPerformanceTracker(
    private val config: ReactBundleConfig,
    private val benchmarkUtil: DiskBenchmarkUtil,
    private val settingConfigStore: SettingConfigStore
) : ReactInstanceManager.ReactInstanceEventListener {
    var reactInstanceManager: ReactInstanceManager? = null

    private var bundleLoadTrace: PerformanceTrace? = null
    private var homeRenderTrace: PerformanceTrace? = null
    private var homeRenderStarted = false
    private var apmInitialized = false

    /**
     * Does nothing when a React context already exists, since the bundle has then finished loading
     * and there is nothing left to time.
     */
    fun traceBundleLoad() {
        if (reactInstanceManager?.currentReactContext == null) {
            reactInstanceManager?.addReactInstanceEventListener(this)

            val trace = PerformanceTrace.create("RN_main_bundle_load").run {
                enableFirebasePerf()
                build()
            }
            trace.addAttribute("bundle_type", if (config.isSplitBundle) "Multi-Bundle" else "Single-Bundle")
            // Extra device attributes are added only when the settings store enables them; disk
            // values whose formatter returns null are skipped.
            if (settingConfigStore.isFirebasePerfAttrEnabled) {
                benchmarkUtil.formatTotalStorage()?.run { trace.addAttribute("disk_usage", this) }
                benchmarkUtil.formatWriteSpeed()?.run { trace.addAttribute("disk_read_speed", this) }
                trace.addAttribute("total_ram", DeviceInfoUtil.getRamCategory())
                trace.addAttribute("screen_width", DeviceInfoUtil.getScreenWidthCategory())
            }
            trace.start()
            reportCrash()

            // Kept so onReactContextInitialized can stop this trace when the context comes up.
            bundleLoadTrace = trace
        }
    }

    /**
     * Stops and forgets the home trace; onAppResume is called only on the first call, guarded by
     * apmInitialized, even if no trace was running.
     */
    fun stopHomeRenderTrace() {
        homeRenderTrace?.stop()
        homeRenderTrace = null
        if (!apmInitialized) {
            onAppResume()
            apmInitialized = true
        }
    }

    /**
     * homeRenderStarted is never reset, so later calls on this instance start no new trace, even
     * after stopHomeRenderTrace.
     */
    fun startHomeRenderTrace() {
        if (!homeRenderStarted) {
            val trace = PerformanceTrace.create("RN_home_page_render").run {
                enableFirebasePerf()
                build()
            }
            trace.addAttribute("bundle_type", if (config.isSplitBundle) "Multi-Bundle" else "Single-Bundle")
            if (settingConfigStore.isFirebasePerfAttrEnabled) {
                trace.addAttribute("cpu_architecture", DeviceInfoUtil.getCpuArch())
                trace.addAttribute("cpu_cores", DeviceInfoUtil.getCpuCores().toString())
                trace.addAttribute("cpu_frequency", DeviceInfoUtil.getCpuFreqCategory())
                // Attribute values are strings, which is why the core count is converted with
                // toString.
                trace.addAttribute("max_memory", DeviceInfoUtil.maxMemory(ShopeeApplication.getApplication()))
            }
            trace.start()
            onAppPause()

            homeRenderTrace = trace
            homeRenderStarted = true
        }
    }

    /**
     * Unregisters at once so later context initializations don't stop the trace again;
     * bundleLoadTrace itself is not cleared.
     */
    override fun onReactContextInitialized(context: ReactContext?) {
        reactInstanceManager?.removeReactInstanceEventListener(this)
        bundleLoadTrace?.stop()
        onLoginSuccess()
    }
}
