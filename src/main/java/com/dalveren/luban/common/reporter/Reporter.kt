/*
 * Sends one report item and tells whether it was delivered. The companion holds the SDK's report
 * sampling: isSampled takes a percentage (0 never, 100 or more always), shouldSample a rate per
 * thousand; each call draws anew.
 */
package com.dalveren.luban.common.reporter

import com.dalveren.luban.common.model.ReportInfo
import kotlin.random.Random

interface Reporter {

    suspend fun report(info: ReportInfo): Boolean

    companion object {
        @JvmStatic
        fun isSampled(rate: Int): Boolean = rate >= 100 || (rate > 0 && Random.nextInt(100) < rate)

        @JvmStatic
        fun shouldSample(rate: Int): Boolean = rate >= 1000 || (rate > 0 && Random.nextInt(1000) < rate)
    }
}
