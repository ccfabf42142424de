/*
 * Holds one LCP measurement whose timestamps and flags are set after construction; LcpPbInfo later
 * packs it into a report. Only eventType is a constructor property, so only eventType takes part
 * in data-class equals, hashCode and copy. The mutable fields are left out of all three. The
 * extra-sampling decision is shared by all instances through the companion.
 */
package com.dalveren.luban.module.lcp.data

import android.util.Log
import androidx.annotation.Keep
import com.dalveren.luban.api.lcp.LcpBaseInfo
import com.dalveren.luban.api.lcp.RouterInfo
import com.dalveren.luban.base.logger.LLog
import com.dalveren.luban.ccms.BaseSampleCcmsConfig
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.common.utils.lazy.LazyUtils
import com.dalveren.luban.module.manager.ModuleManager

@Keep
data class LcpInfo(
    val eventType: Int = 1020
) : LcpBaseInfo() {

    var firstDraw: Long = 0
    var isLayout: Boolean = false
    var appLaunchStartTimestamp: Long = 0

    var screenshotImageString: String = ""

    var dreBundleVersion: String = ""

    var firstReported: Boolean = true

    var eventId: String = ""

    var routerInfo: RouterInfo? = null

    var onFocusWindowChange: Long = 0

    var hasReported: Boolean = false

    var clickTime: Long = 0

    var onStartTime: Long = 0

    var onResumeTime: Long = 0

    var firstReportedInForeground: Boolean = true

    /**
     * Returns the companion-level flag, so every instance gives the same answer whatever its own
     * fields hold.
     */
    override fun isExtraSample(): Boolean {
        return extraSampled

    }

    override fun getExtraConfig(): BaseSampleCcmsConfig? {
        return CcmsApmConfig.lcpMonitor
    }

    companion object {
        const val TAG = "LCP_LcpInfo"

        fun isExtraSample(): Boolean = extraSampled
        /**
         * Gives false when ModuleManager has no task named LCP. Otherwise the result comes from
         * Reporter.isSampled, called with the configured extraSampleRate, which is 0 when
         * lcpMonitor or its rate is null.
         */
        val extraSampled: Boolean by LazyUtils.createLazy {
            val lcpExtraTask = ModuleManager.getTask("LCP")
            if (lcpExtraTask == null) {
                // Logs through LLog when a logger is set, and otherwise through android Log unless
                // LLog is silent.
                if (LLog.hasLogger()) {
                    LLog.d(TAG, "lcp task not sample")
                } else if (!LLog.isSilent()) {
                    Log.d(TAG, "lcp task not sample")
                }
                return@createLazy false
            }
            val extraSampleRate = CcmsApmConfig.lcpMonitor?.extraSampleRate ?: 0
            if (LLog.hasLogger()) {
                LLog.d(TAG, "lcp extraSampleRate: $extraSampleRate")
            } else if (!LLog.isSilent()) {
                Log.d(TAG, "lcp extraSampleRate: $extraSampleRate")
            }
            return@createLazy Reporter.isSampled(extraSampleRate)
        }
    }

}
