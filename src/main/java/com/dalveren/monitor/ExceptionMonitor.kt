/*
 * Reports errors hit inside the tracking SDK as exception events and throttles repeats per name.
 * log is the shared path: it names the exception, checks the per-name quota unless the subtype is
 * urgent, and trims the stack trace. It then either hands the event to the performance logger or
 * sends it straight away on the network executor.
 */
package com.dalveren.monitor

import com.dalveren.monitor.network.model.ExceptionData
import com.dalveren.monitor.network.model.ExceptionSubtypeEnum
import com.dalveren.monitor.network.model.OverSizeData
import com.dalveren.monitor.network.utils.APMUtil
import com.dalveren.monitor.network.utils.ExceptionSubtypeUtils
import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.TrackerFactory
import com.dalveren.shopeetracker.data.CacheManager
import com.dalveren.shopeetracker.eventhandler.EventSenderManager
import com.dalveren.shopeetracker.manager.ExecutorsManager
import com.dalveren.shopeetracker.utils.GsonUtils

object ExceptionMonitor {
    /**
     * Cap on non-urgent reports per name: the 21st report for the same name is dropped, and since
     * countMap is never cleared here, the cap lasts for the object's lifetime.
     */
    private const val MAX_SEND_COUNT = 20
    private const val MAX_LINE_COUNT = 30
    private val countMap = hashMapOf<String, Int>()
    private var hasSendFromMemory = false
    /**
     * Only allowed calls are counted, so a name's count never rises past the cap.
     */
    private fun checkAvailable(name: String): Boolean {
        val count = countMap[name] ?: 0
        if (count >= MAX_SEND_COUNT) {
            return false
        }
        countMap[name] = count + 1
        return true
    }
    private fun generateStackTrace(throwable: Exception): String {
        val stackTrace = throwable.stackTrace
        // Short traces keep the full text, causes included. Longer ones keep only the header and
        // the first 30 frames, and any cause chain is lost.
        if (stackTrace.size <= MAX_LINE_COUNT) {
            return throwable.stackTraceToString()
        } else {
            val stringBuilder = StringBuilder(throwable.toString())
            stackTrace.take(MAX_LINE_COUNT).forEach {
                stringBuilder.append("\nat $it")
            }
            return stringBuilder.toString()
        }
    }

    /**
     * Gives the message plus the top frame, so one exception thrown from one place always maps to
     * one quota name. An empty trace falls back to the message alone.
     */
    private fun getIdentifier(exception: Exception): String {
        val stackTraceElements = exception.stackTrace
        return if (stackTraceElements.isNotEmpty()) {
            exception.toString() + "\n at ${stackTraceElements[0]}"
        } else {
            exception.toString()
        }
    }

    fun log(exception: Exception, subtype: ExceptionSubtypeEnum, identifier: String? = null, extra: String? = null) {
        ShopeeTracker.getInstance().handler?.info("trackingSDK meet exception: ${getIdentifier(exception)} ${extra ?: ""}")
        val urgent = ExceptionSubtypeUtils.isUrgent(subtype)
        // A caller-given identifier replaces the derived one, so different exceptions can share
        // one quota.
        val name = identifier ?: getIdentifier(exception)
        if (!urgent && !checkAvailable(name)) {
            return
        }
        val stackTrace = generateStackTrace(exception)
        val data = ExceptionData(
            ShopeeTracker.getInstance().isForeground,
            name,
            stackTrace,
            subtype.value,
            extra,
        )

        // Only direct subtypes are converted here and sent without the performance logger.
        if (!ExceptionSubtypeUtils.isDirectly(subtype)) {
            TrackerFactory.performance.log(data)
            return
        }

        // Send directly on the network executor
        val performanceData = APMUtil.generatePerformanceData(data)
        // The conversion runs on the caller's thread; only the send runs on the executor.
        ExecutorsManager.getNetworkService().execute {
            EventSenderManager.sendDirectly(3, listOf(performanceData))
        }
    }

    fun logMMAPQueryError(data: List<String>) {
        if (data.isEmpty()) return
        // All entries use one identifier, so together they share a single quota of 20 unless the
        // subtype is urgent.
        data.forEach {
            log(Exception(), ExceptionSubtypeEnum.QueryMmap, "MMAP query error", it)
        }
    }

    fun logOverSizeException(type: Int, data: String) {
        var overSizeData = OverSizeData()
        // For these types, data is JSON that fills the record. Any other type starts a fresh
        // record tagged with the current session ID.
        overSizeData =
            when (type) {
                7, 9, 10, 6, 8, 11, 12 ->
                    GsonUtils.gson.fromJson(data, OverSizeData::class.java)
                else -> OverSizeData(sessionId = CacheManager.getSessionID())
            }
        // For example, type 7 is parsed from JSON and labelled UBTA, type 3 gets a fresh record
        // labelled APM, and unknown types get an empty label.
        overSizeData.eventType =
            when (type) {
                3 -> "APM"
                4 -> "DP"
                5 -> "APMS"
                6, 8, 9, 12 -> "UBT"
                7, 10 -> "UBTA"
                else -> ""
            }
        // This is the payload's length in characters, not in bytes.
        overSizeData.size = data.length
        overSizeData.subType = ExceptionSubtypeEnum.OverSize.value

        TrackerFactory.performance.log(overSizeData)
    }

    fun logSendFromMemory() {
        // Only the first call reports.
        if (hasSendFromMemory) return
        hasSendFromMemory = true
        log(Exception(), ExceptionSubtypeEnum.QueryFromMemory, "Query from Memory")
    }
}
