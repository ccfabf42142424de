/*
 * The looper monitor's tuning values, read from the remote looper_monitor section (its defaults
 * while none was loaded); the block length comes from the block_monitor section.
 */
package com.dalveren.luban.module.looper.business

import com.dalveren.luban.ccms.CcmsApmConfig
import java.util.concurrent.TimeUnit

object LooperConfig {

    private fun config(): CcmsApmConfig.LooperMonitor = CcmsApmConfig.looperMonitor ?: CcmsApmConfig.LooperMonitor()

    fun loopQueueSize(): Int = config().maxStackTraceCacheSize

    fun loopQueueKeepTime(): Long = config().maxMonitorInterval

    fun criticalIntervalInNs(): Long = TimeUnit.MILLISECONDS.toNanos(config().touchEventLagInterval)

    fun needCheckNice(): Boolean = config().needCheckNice

    fun enterferScheduler(): Boolean = config().enterferScheduler

    fun removeFileLimit(): Boolean = config().forceRemove

    fun aggressiveFdFix(): Boolean = config().addFd

    fun recordSharedOff(): Boolean = config().recordSharedOff

    fun shareSigBlock(): Boolean = config().shareSigBlock

    fun newRecordStack(): Boolean = config().newRecordStack

    fun lazySearch(): Boolean = config().lazySearch

    fun lazyAsync(): Int = config().policy

    fun lazyAsyncInterval(): Long = config().touchEventWatchInterval

    fun lazyAccInterval(): Long = config().messageAggregateThreshold

    fun loopOnceMinInterval(): Long = config().minCheckIntervalV3

    fun defaultBlockMs(): Long = (CcmsApmConfig.blockMonitor ?: CcmsApmConfig.BlockMonitor()).uiLagThreshold

    fun warnSlowThresholdMs(): Long = config().messageLagInterval
}
