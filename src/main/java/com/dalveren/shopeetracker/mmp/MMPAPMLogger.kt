package com.dalveren.shopeetracker.mmp

import com.dalveren.monitor.network.model.MMPRecordData
import com.dalveren.shopeetracker.ShopeeTracker
import com.dalveren.shopeetracker.TrackerFactory
import com.dalveren.shopeetracker.utils.GsonUtils

/**
 * Reports how long the install attribution lookups take as MMP performance records: one for the
 * Google Play install referrer (start to success or last retry, with the retry details) and one
 * for reading the preload (appsflyer) system property file.
 */
// Sub types continue after the tracker exception sub types (1-7), which share record type 11.
internal class MMPAPMLogger {
    companion object {
        private const val SUB_TYPE_GOOGLE_REFERRER = 8
        private const val SUB_TYPE_AF_PROPS = 9
    }

    @Volatile
    private var googleStartTime = 0L

    @Volatile
    private var afStartTime = 0L

    @Volatile
    private var retryInfo = ""

    fun recordGoogleStartTime() {
        googleStartTime = System.currentTimeMillis()
    }

    fun recordAFStartTime() {
        afStartTime = System.currentTimeMillis()
    }

    fun recordRetryData(data: Map<String, Any>) {
        retryInfo = GsonUtils.toJson(data, false)
    }

    fun logGoogleCostTime() {
        log(System.currentTimeMillis() - googleStartTime, retryInfo, SUB_TYPE_GOOGLE_REFERRER, false)
    }

    fun logAFPropsCostTime(hasAFProps: Boolean) {
        log(System.currentTimeMillis() - afStartTime, "", SUB_TYPE_AF_PROPS, hasAFProps)
    }

    private fun log(costTime: Long, retryInfo: String, subType: Int, hasAFProps: Boolean) {
        TrackerFactory.performance.log(
            MMPRecordData(ShopeeTracker.getInstance().isForeground, costTime, retryInfo, subType, hasAFProps)
        )
    }
}
