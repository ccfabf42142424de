/*
 * The LCP sampling of this process: prepare draws the LCP sample rate once; setSampled keeps
 * whether the recover scenario is sampled, which marks the reports as recover ones.
 */
package com.dalveren.luban.module.lcp.business

import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.reporter.Reporter

object LcpSampler {

    @Volatile
    private var sampled = false

    @Volatile
    var recoverSampled = false
        private set

    fun setSampled(recoverSampled: Boolean) {
        this.recoverSampled = recoverSampled
    }

    fun prepare() {
        sampled = Reporter.isSampled(CcmsApmConfig.lcpMonitor?.sampleRate ?: 0)
    }

    fun isSampled(): Boolean = sampled
}
