/*
 * Starts the APM SDK in a fixed order on a background IO coroutine and registers its debug-panel
 * buttons. The file cache, network quality, reporters, cached and then remote config, and the
 * runtime button are always set up. Everything after the enable check runs only when the runtime
 * reports APM enabled. That covers lifecycle tracking, the main-looper monitor, collectors, common
 * info, debug buttons, the support executor and the RUN event, and it ends with dispatching all
 * tasks. Each click listener keeps the debug-view API it was built with and reads the context from
 * ApmRuntime at click time.
 */
package com.dalveren.apm.core.workflow

import android.os.Looper
import android.view.View
import com.dalveren.apm.base.ApmRuntime
import com.dalveren.apm.base.activity.LifecycleManager
import com.dalveren.apm.base.api.ui.DebugButton
import com.dalveren.apm.base.api.ui.IDebugViewApi
import com.dalveren.apm.base.config.ApmConfigManager
import com.dalveren.apm.base.report.ApmReporter
import com.dalveren.apm.base.report.CommonInfoMonitor
import com.dalveren.apm.base.support.SupportProvider
import com.dalveren.apm.base.task.manager.TaskManager
import com.dalveren.apm.base.thread.ThreadDispatchers
import com.dalveren.apm.base.ui.DebugView
import com.dalveren.apm.core.Apm
import com.dalveren.apm.filecache.service.FileCacheService
import com.dalveren.apm.looper.LooperMonitor
import com.dalveren.apm.netquality.NetQualityManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ApmInit {

    /**
     * This runs init only when the service says it is not yet initialized, so calling start()
     * again leaves an existing cache untouched.
     */
    private fun initFileCache() {
        val instance = FileCacheService
        // 初始化文件缓存
        if (!instance.isInitialized) {
            instance.init(ApmRuntime.application)
        }
    }

    /**
     *  init looper monitor
     */
    private fun initLooperMonitor() {
        // The monitor is installed if any of three switches is on: the "block" looper task, the
        // "crash" looper task, or the config's looper flag. If all three are off, no looper is
        // hooked.
        if (ApmRuntime.isLooperTaskEnabled("block")
            || ApmRuntime.isLooperTaskEnabled("crash")
            || ApmRuntime.getConfig().isAllLooperEnabled
        ) {
            LooperMonitor.install()
            // Only the main thread's looper is registered on this path.
            LooperMonitor.addLooper(Looper.getMainLooper())
        }
    }

    private fun initNetQuality() {
        // This uses the same once-only guard as the file cache.
        if (!NetQualityManager.isInitialized) {
            NetQualityManager.init(ApmRuntime.application)
        }
    }

    /**
     * start
     */
    fun start() {
        // The whole sequence runs on the IO dispatcher, so start() returns at once. The Job is not
        // returned, so callers cannot wait for the sequence to finish.
        GlobalScope.launch(ThreadDispatchers.io) {
            // 初始化文件缓存
            initFileCache()

            // netQuality
            initNetQuality()

            //Get reporters
            ApmReporter.initReporters()

            //Load cached config
            ApmConfigManager.loadConfig()

            //refresh Remote config
            ApmConfigManager.refreshRemote(false)

            Apm.getParams().setCallback { }

            //add runtime button
            addRuntimeButton()

            //Disable apm start
            if (!ApmRuntime.isEnabled()) {
                // Returning here skips every step below. Everything set up above, including the
                // config and the runtime button, stays in place even when APM is disabled.
                return@launch
            }

            // lifecycle
            LifecycleManager.init(ApmRuntime.application)

            // This is reached only on the enabled path, right after LifecycleManager.init.
            Apm.getReactApi().lifecycleInitFinish()

            // looper 采集
            initLooperMonitor()

            ApmSpearCollector.start()

            //common info
            CommonInfoMonitor.init()

            //添加debugbutton
            addDebugButtons()
            // The support executor is started after the debug buttons are added and before the RUN
            // event is dispatched.
            SupportProvider.executor.start()

            //init success notify
            ApmRunningStateManager.instance.dispatchEvent(ApmRunningEvent.RUN)

            //dispatch all task
            TaskManager.dispatchAll()
        }
    }

    private fun addDebugButtons() {
        val debugView = DebugView
        // Non-debuggable builds add no buttons at all.
        if (ApmRuntime.isDebuggable()) {
            val api = debugView.getApi()
            // All five buttons go to the API in one updateButtons call, in this order.
            api.updateButtons(ArrayList<DebugButton>().apply {
                add(
                    DebugButton(
                        "apm issue timeline",
                        ApmProblemsClickListener(api)
                    )
                )
                add(
                    DebugButton(
                        "network quality",
                        NetInfoClickListener(api)
                    )
                )
                add(
                    DebugButton(
                        "cpu quality",
                        CpuInfoClickListener(api)
                    )
                )
                add(
                    DebugButton(
                        "export today issue",
                        ExportTodayClickListener
                    )
                )
                add(
                    DebugButton(
                        "looper floatWindow",
                        LooperFloatWindowClickListener(api)
                    )
                )
            })
        }
    }

    /**
     * This is called before the enable check in start(), so the runtime view is reachable in
     * debuggable builds even when APM is disabled.
     */
    private fun addRuntimeButton() {
        val debugView = DebugView
        if (ApmRuntime.isDebuggable()) {
            val api = debugView.getApi()
            // A single button is added through updateButton, not the batched list used in
            // addDebugButtons.
            api.updateButton(DebugButton("apm-sdk runtime", RuntimeClickListener(api)))
        }
    }

    class ApmProblemsClickListener(private val api: IDebugViewApi) : View.OnClickListener {
        override fun onClick(v: View?) {
            api.showApmProblems(ApmRuntime.context)
        }
    }

    class NetInfoClickListener(private val api: IDebugViewApi) : View.OnClickListener {
        override fun onClick(v: View?) {
            api.showNetInfo(ApmRuntime.context)
        }
    }

    class CpuInfoClickListener(private val api: IDebugViewApi) : View.OnClickListener {
        override fun onClick(v: View?) {
            api.showCpuInfo(ApmRuntime.context)
        }
    }

    /**
     * This listener is an object because it needs no API. It starts an export and discards the
     * returned Job.
     */
    object ExportTodayClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ExportHelper.exportToday()
        }
    }

    class RuntimeClickListener(private val api: IDebugViewApi) : View.OnClickListener {
        override fun onClick(v: View?) {
            api.showSDKRuntime(ApmRuntime.context)
        }
    }

    class LooperFloatWindowClickListener(private val api: IDebugViewApi) : View.OnClickListener {
        override fun onClick(v: View?) {
            // This shows main-looper monitoring with the flag true, then calls showApmWindow with
            // a null first argument and false.
            api.showLooperMonitoring(Looper.getMainLooper(), true)
            api.showApmWindow(null, false)
        }
    }
}
