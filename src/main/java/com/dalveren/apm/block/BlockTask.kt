/*
 * Watches the main thread through a watchdog and turns what it reports into block data. beforeRun
 * must run first to set the threshold, the monitored thread and both callbacks; runWatchDog then
 * starts the watchdog. Each sampled stack is saved once per start time as currentIssue and
 * announced to block listeners. Each detected block at or above the threshold that passes sampling
 * is written into one BlockInfo along with the stack, page, CPU and memory figures. Both paths run
 * on the io dispatcher, and a block reuses the stack saved for the same start time when one
 * exists.
 */
package com.dalveren.apm.block

import android.os.Looper
import com.dalveren.apm.base.ApmRuntimeState
import com.dalveren.apm.base.activity.LifecycleManager
import com.dalveren.apm.base.api.block.BlockApi
import com.dalveren.apm.base.api.block.BlockInfo
import com.dalveren.apm.base.api.config.module.base.BaseModuleConfig
import com.dalveren.apm.base.api.module.ModuleContext
import com.dalveren.apm.base.api.module.ext.ModuleExtension
import com.dalveren.apm.base.extension.getThreadStack
import com.dalveren.apm.base.hardware.CpuRealTimeInfoUtils
import com.dalveren.apm.base.task.ApmTask
import com.dalveren.apm.base.task.fillBaseInfo
import com.dalveren.apm.base.task.fillIssueBaseInfo
import com.dalveren.apm.base.thread.ThreadBlockWatchDog
import com.dalveren.apm.base.thread.ThreadDispatchers
import com.dalveren.apm.base.thread.runOn
import com.dalveren.apm.looper.LooperMonitor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class BlockTask(moduleContext: ModuleContext,
                         //方便获取 module 和 observer
                         private val blockApi: BlockApi,
): ApmTask(moduleContext),ModuleExtension {

    override fun getIntervalMillis(): Long = 0

    private var currentIssue: BlockIssue? = null
    /**
     * The watchdog's work is posted onto the watchDog dispatcher through runOn.
     */
    private val watchDog = ThreadBlockWatchDog {
        runOn(ThreadDispatchers.watchDog, it)
    }
    /**
     * Reused for every block; each block overwrites all fields except looperRunningInfo, which is
     * set only while the looper task is enabled.
     */
    private val blockRecord = BlockInfo()
    /**
     * Start time of the last saved stack, -1 before any sample; used to drop repeats.
     */
    private var lastBeginUptime = -1L

    override suspend fun runWatchDog() {
        watchDog.start()
    }

    override suspend fun beforeRun() {
        val config = ApmRuntimeState.config.taskConfig["block"] as BaseModuleConfig?
        watchDog.thresholdMillis = config?.thresholdMs?.toLong() ?: 400.toLong()
        // Values below 200 fall back to 400, e.g. 150 becomes 400 while 250 stays; a missing
        // config also gives 400.
        watchDog.thresholdMillis = if (watchDog.thresholdMillis >= 200) watchDog.thresholdMillis else 400L

        watchDog.monitoredThread = Looper.getMainLooper().thread
        watchDog.onStackSampled { lastTime, stack ->
            saveWatchdogInfo(lastTime, stack)
        }
        watchDog.onBlockDetected { lastBeginUptime, duration ->
            blockProcess(lastBeginUptime, duration)
        }
    }

    private fun blockProcess(lastBeginUptime: Long, blockDuration: Long) {
        if (blockDuration < watchDog.thresholdMillis) return

        val modulesConfig = ApmRuntimeState.config.taskConfig["block"] as BaseModuleConfig?
        val sample = modulesConfig?.sampleRate ?: 1f
        // With sampleRate 0.3 a block is kept only when Math.random() is at most 0.3; a rate of 0
        // or below skips the check, so every block is kept.
        if (sample > 0) {
            val random = Math.random()
            if (sample < random) return
        }

        GlobalScope.launch(ThreadDispatchers.io) {
            // Prefer the stack already sampled for this message, else sample the monitored thread now
            val issue = currentIssue
            var stack = if (issue != null && lastBeginUptime == issue.lastTime) {
                issue.stack
            } else {
                null
            }
            // No matching saved stack, so the monitored thread is sampled now; if it is unset, the
            // stack stays null and becomes an empty string.
            if (stack == null) {
                watchDog.monitoredThread?.let {
                    stack = it.getThreadStack()
                }
            }
            blockRecord.stackTrace = stack ?: ""
            blockRecord.activity = (LifecycleManager.getCurrentPage())
            blockRecord.cpuUsagePc = (CpuRealTimeInfoUtils.getRealTimeCpuInfo().cpuUsagePc ?: "0")
            blockRecord.userPc = (CpuRealTimeInfoUtils.getRealTimeCpuInfo().userPc ?: "0")
            blockRecord.systemPc = (CpuRealTimeInfoUtils.getRealTimeCpuInfo().systemPc ?: "0")
            blockRecord.ioWaitPc = (CpuRealTimeInfoUtils.getRealTimeCpuInfo().ioWaitionPc ?: "0")
            blockRecord.totalMemory = (Runtime.getRuntime().totalMemory())
            blockRecord.freeMemory = (Runtime.getRuntime().freeMemory())
            blockRecord.duration = (blockDuration)
            if (ApmRuntimeState.isLooperTaskEnabled("block")) {
                // Passes the block end, lastBeginUptime + blockDuration, and blockDuration + 20;
                // e.g. start 1000 and duration 500 give 1500 and 520.
                blockRecord.looperRunningInfo =
                    (LooperMonitor.fetchMeta(Looper.getMainLooper(),
                        false,
                        false,
                        lastBeginUptime + blockDuration,
                        blockDuration + 20,
                        true))
            }
            // Called only after every field of the record has been set.
            fillBaseInfo(blockRecord)
        }

    }

    private fun saveWatchdogInfo(lastTime: Long, stack: String) {
        // The same start time can be reported more than once; only its first stack is kept and
        // announced.
        if (this.lastBeginUptime == lastTime) {
            return
        }

        this.lastBeginUptime = lastTime
        GlobalScope.launch (ThreadDispatchers.io) {
            val issue = BlockIssue(lastTime, stack)
            // blockProcess reads this and uses its stack only when the start times match.
            currentIssue = issue
            fillIssueBaseInfo(issue)
            // Every listener registered on the module's observer is told of each newly saved
            // stack.
            blockApi.blockObserver.forEachListener { callback ->
                callback.onBlock(issue.lastTime, issue.stack ?: "")
            }
        }
    }
}
