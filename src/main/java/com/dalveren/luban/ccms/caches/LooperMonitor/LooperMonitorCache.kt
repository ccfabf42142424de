/*
 * Stores and restores the looper-monitor settings of a CcmsApmConfig.LooperMonitor through
 * CacheHelper's key-value storage. Each setting has a fixed key string. load builds a fresh config
 * and fills every field from the cache, while save writes every field back under the same keys. An
 * optional prefix is placed in front of every key so that separate copies of the settings can sit
 * side by side. A value only round-trips when load and save are given the same prefix. Adding a
 * setting means adding a key constant plus one line in both load and save.
 */
package com.dalveren.luban.ccms.caches.LooperMonitor

import com.dalveren.luban.ccms.CacheHelper
import com.dalveren.luban.ccms.CcmsApmConfig

/**
 * Holds only key names and the two conversion methods, with no state of its own, so it can be
 * called from anywhere without setup.
 */
object LooperMonitorCache {
    /**
     * Each key is the stored identity of one field. Renaming a key leaves values saved under the
     * old name unread, and load then treats them as absent. With prefix "test_", this key becomes
     * "test_LooperMonitor_sampleRate".
     */
    val sampleRate = "LooperMonitor_sampleRate"
    val messageOn = "LooperMonitor_messageOn"
    val messageSampleRate = "LooperMonitor_messageSampleRate"
    val idleHandlerOn = "LooperMonitor_idleHandlerOn"
    val touchEventOn = "LooperMonitor_touchEventOn"
    val messageIdleInterval = "LooperMonitor_messageIdleInterval"
    val messageLagInterval = "LooperMonitor_messageLagInterval"
    val messageAggregateThreshold = "LooperMonitor_messageAggregateThreshold"
    val maxMonitorLength = "LooperMonitor_maxMonitorLength"
    val maxMonitorInterval = "LooperMonitor_maxMonitorInterval"
    val idleHandlerLagInterval = "LooperMonitor_idleHandlerLagInterval"
    val touchEventLagInterval = "LooperMonitor_touchEventLagInterval"
    val maxStackTraceCacheSize = "LooperMonitor_maxStackTraceCacheSize"
    val touchEventInterceptMinInterval = "LooperMonitor_touchEventInterceptMinInterval"
    val touchEventInterceptMaxInterval = "LooperMonitor_touchEventInterceptMaxInterval"
    val touchEventWatchInterval = "LooperMonitor_touchEventWatchInterval"
    /**
     * Kept separate from touchEventInterceptMinInterval, so the two values are stored and loaded
     * independently even though their names differ only by the suffix.
     */
    val touchEventInterceptMinIntervalV3 = "LooperMonitor_touchEventInterceptMinIntervalV3"
    val minCheckIntervalV3 = "LooperMonitor_minCheckIntervalV3"
    val enableSdk34 = "LooperMonitor_enableSdk34"
    val labelFd = "LooperMonitor_labelFd"
    val logDebug = "LooperMonitor_logDebug"
    val policy = "LooperMonitor_policy"
    val onlyTop = "LooperMonitor_onlyTop"
    val forceRemove = "LooperMonitor_forceRemove"
    val addFd = "LooperMonitor_addFd"
    val checkTime = "LooperMonitor_checkTime"
    val adjustTimeout = "LooperMonitor_adjustTimeout"
    val extraSampleRate = "LooperMonitor_extraSampleRate"
    val extraMaxSize = "LooperMonitor_extraMaxSize"
    val needCheckNice = "LooperMonitor_needCheckNice"
    val enterferScheduler = "LooperMonitor_enterferScheduler"
    val recordSharedOff = "LooperMonitor_recordSharedOff"
    val shareSigBlock = "LooperMonitor_shareSigBlock"
    val newRecordStack = "LooperMonitor_newRecordStack"
    val lazySearch = "LooperMonitor_lazySearch"

    /**
     * 加载缓存里面存储的配置信息.
     */
    fun load(prefix: String = ""): CcmsApmConfig.LooperMonitor {
        // A new instance is built on every call, and its initial property values act as the
        // defaults for keys that have never been saved.
        val looperMonitor = CcmsApmConfig.LooperMonitor()
        with(CacheHelper) {
            // The field's current initial value is passed as the decode default. The trailing
            // elvis applies only if the decode call yields null, and in that case the field
            // becomes 0 rather than keeping its initial value.
            looperMonitor.sampleRate = decodeInt("${prefix}${sampleRate}", looperMonitor.sampleRate) ?: 0
            // Boolean fields follow the same pattern: the initial value is the default, and a null
            // result turns into false.
            looperMonitor.messageOn = decodeBoolean("${prefix}${messageOn}", looperMonitor.messageOn) ?: false
            looperMonitor.messageSampleRate = decodeInt("${prefix}${messageSampleRate}", looperMonitor.messageSampleRate) ?: 0
            looperMonitor.idleHandlerOn = decodeBoolean("${prefix}${idleHandlerOn}", looperMonitor.idleHandlerOn) ?: false
            looperMonitor.touchEventOn = decodeBoolean("${prefix}${touchEventOn}", looperMonitor.touchEventOn) ?: false
            // Long-typed intervals and thresholds are read with decodeLong and fall back to 0L. A
            // field stored with one type must be read back with the matching decode method.
            looperMonitor.messageIdleInterval = decodeLong("${prefix}${messageIdleInterval}", looperMonitor.messageIdleInterval) ?: 0L
            looperMonitor.messageLagInterval = decodeLong("${prefix}${messageLagInterval}", looperMonitor.messageLagInterval) ?: 0L
            looperMonitor.messageAggregateThreshold = decodeLong("${prefix}${messageAggregateThreshold}", looperMonitor.messageAggregateThreshold) ?: 0L
            looperMonitor.maxMonitorLength = decodeLong("${prefix}${maxMonitorLength}", looperMonitor.maxMonitorLength) ?: 0L
            looperMonitor.maxMonitorInterval = decodeLong("${prefix}${maxMonitorInterval}", looperMonitor.maxMonitorInterval) ?: 0L
            looperMonitor.idleHandlerLagInterval = decodeLong("${prefix}${idleHandlerLagInterval}", looperMonitor.idleHandlerLagInterval) ?: 0L
            looperMonitor.touchEventLagInterval = decodeLong("${prefix}${touchEventLagInterval}", looperMonitor.touchEventLagInterval) ?: 0L
            // This count is an Int, unlike the Long intervals around it, so it uses decodeInt here
            // and the Int overload of encode in save.
            looperMonitor.maxStackTraceCacheSize = decodeInt("${prefix}${maxStackTraceCacheSize}", looperMonitor.maxStackTraceCacheSize) ?: 0
            looperMonitor.touchEventInterceptMinInterval = decodeLong("${prefix}${touchEventInterceptMinInterval}", looperMonitor.touchEventInterceptMinInterval) ?: 0L
            looperMonitor.touchEventInterceptMaxInterval = decodeLong("${prefix}${touchEventInterceptMaxInterval}", looperMonitor.touchEventInterceptMaxInterval) ?: 0L
            looperMonitor.touchEventWatchInterval = decodeLong("${prefix}${touchEventWatchInterval}", looperMonitor.touchEventWatchInterval) ?: 0L
            looperMonitor.touchEventInterceptMinIntervalV3 = decodeLong("${prefix}${touchEventInterceptMinIntervalV3}", looperMonitor.touchEventInterceptMinIntervalV3) ?: 0L
            looperMonitor.minCheckIntervalV3 = decodeLong("${prefix}${minCheckIntervalV3}", looperMonitor.minCheckIntervalV3) ?: 0L
            looperMonitor.enableSdk34 = decodeBoolean("${prefix}${enableSdk34}", looperMonitor.enableSdk34) ?: false
            looperMonitor.labelFd = decodeBoolean("${prefix}${labelFd}", looperMonitor.labelFd) ?: false
            looperMonitor.logDebug = decodeBoolean("${prefix}${logDebug}", looperMonitor.logDebug) ?: false
            // The stored integer is copied as-is, and no range or allowed-value check is applied
            // here.
            looperMonitor.policy = decodeInt("${prefix}${policy}", looperMonitor.policy) ?: 0
            looperMonitor.onlyTop = decodeBoolean("${prefix}${onlyTop}", looperMonitor.onlyTop) ?: false
            looperMonitor.forceRemove = decodeBoolean("${prefix}${forceRemove}", looperMonitor.forceRemove) ?: false
            looperMonitor.addFd = decodeBoolean("${prefix}${addFd}", looperMonitor.addFd) ?: false
            looperMonitor.checkTime = decodeBoolean("${prefix}${checkTime}", looperMonitor.checkTime) ?: false
            looperMonitor.adjustTimeout = decodeBoolean("${prefix}${adjustTimeout}", looperMonitor.adjustTimeout) ?: false
            looperMonitor.extraSampleRate = decodeInt("${prefix}${extraSampleRate}", looperMonitor.extraSampleRate) ?: 0
            // Every key is read on its own, so the order of these assignments does not change the
            // result.
            looperMonitor.extraMaxSize = decodeInt("${prefix}${extraMaxSize}", looperMonitor.extraMaxSize) ?: 0
            looperMonitor.needCheckNice = decodeBoolean("${prefix}${needCheckNice}", looperMonitor.needCheckNice) ?: false
            looperMonitor.enterferScheduler = decodeBoolean("${prefix}${enterferScheduler}", looperMonitor.enterferScheduler) ?: false
            looperMonitor.recordSharedOff = decodeBoolean("${prefix}${recordSharedOff}", looperMonitor.recordSharedOff) ?: false
            looperMonitor.shareSigBlock = decodeBoolean("${prefix}${shareSigBlock}", looperMonitor.shareSigBlock) ?: false
            looperMonitor.newRecordStack = decodeBoolean("${prefix}${newRecordStack}", looperMonitor.newRecordStack) ?: false
            looperMonitor.lazySearch = decodeBoolean("${prefix}${lazySearch}", looperMonitor.lazySearch) ?: false
        }
        // Callers each receive their own object, so changing the returned config does not affect
        // the cache or other callers until save is called.
        return looperMonitor
    }

    /**
     * 将配置信息保存在缓存里面.
     */
    fun save(looperMonitor: CcmsApmConfig.LooperMonitor, prefix: String = ""){
        // Writes every field unconditionally, including ones still at their defaults, so a later
        // load with the same prefix reproduces this config field for field.
        with(CacheHelper) {
            // Each value is passed with its declared type, Int, Long or Boolean. load must read it
            // back with the matching decodeInt, decodeLong or decodeBoolean, so changing a field's
            // type requires updating both methods.
            encode("${prefix}${sampleRate}", looperMonitor.sampleRate)
            encode("${prefix}${messageOn}", looperMonitor.messageOn)
            encode("${prefix}${messageSampleRate}", looperMonitor.messageSampleRate)
            encode("${prefix}${idleHandlerOn}", looperMonitor.idleHandlerOn)
            encode("${prefix}${touchEventOn}", looperMonitor.touchEventOn)
            // Key and value must line up with the corresponding line in load. Swapping keys here
            // would silently exchange settings on the next load.
            encode("${prefix}${messageIdleInterval}", looperMonitor.messageIdleInterval)
            encode("${prefix}${messageLagInterval}", looperMonitor.messageLagInterval)
            encode("${prefix}${messageAggregateThreshold}", looperMonitor.messageAggregateThreshold)
            encode("${prefix}${maxMonitorLength}", looperMonitor.maxMonitorLength)
            encode("${prefix}${maxMonitorInterval}", looperMonitor.maxMonitorInterval)
            encode("${prefix}${idleHandlerLagInterval}", looperMonitor.idleHandlerLagInterval)
            encode("${prefix}${touchEventLagInterval}", looperMonitor.touchEventLagInterval)
            encode("${prefix}${maxStackTraceCacheSize}", looperMonitor.maxStackTraceCacheSize)
            encode("${prefix}${touchEventInterceptMinInterval}", looperMonitor.touchEventInterceptMinInterval)
            encode("${prefix}${touchEventInterceptMaxInterval}", looperMonitor.touchEventInterceptMaxInterval)
            encode("${prefix}${touchEventWatchInterval}", looperMonitor.touchEventWatchInterval)
            encode("${prefix}${touchEventInterceptMinIntervalV3}", looperMonitor.touchEventInterceptMinIntervalV3)
            encode("${prefix}${minCheckIntervalV3}", looperMonitor.minCheckIntervalV3)
            encode("${prefix}${enableSdk34}", looperMonitor.enableSdk34)
            encode("${prefix}${labelFd}", looperMonitor.labelFd)
            encode("${prefix}${logDebug}", looperMonitor.logDebug)
            // policy is written as an Int, matching the decodeInt read in load.
            encode("${prefix}${policy}", looperMonitor.policy)
            encode("${prefix}${onlyTop}", looperMonitor.onlyTop)
            encode("${prefix}${forceRemove}", looperMonitor.forceRemove)
            encode("${prefix}${addFd}", looperMonitor.addFd)
            encode("${prefix}${checkTime}", looperMonitor.checkTime)
            encode("${prefix}${adjustTimeout}", looperMonitor.adjustTimeout)
            encode("${prefix}${extraSampleRate}", looperMonitor.extraSampleRate)
            // Keys for settings not listed here are never written or cleared, so any older values
            // stored under other keys stay in the cache untouched.
            encode("${prefix}${extraMaxSize}", looperMonitor.extraMaxSize)
            encode("${prefix}${needCheckNice}", looperMonitor.needCheckNice)
            encode("${prefix}${enterferScheduler}", looperMonitor.enterferScheduler)
            encode("${prefix}${recordSharedOff}", looperMonitor.recordSharedOff)
            encode("${prefix}${shareSigBlock}", looperMonitor.shareSigBlock)
            encode("${prefix}${newRecordStack}", looperMonitor.newRecordStack)
            encode("${prefix}${lazySearch}", looperMonitor.lazySearch)
        }
    }

}
