/*
 * Decides whether Glide loads are tracked at all: the image monitor toggle must be on and this
 * process must be sampled with the image monitor's sample rate (drawn once per process).
 */
package com.dalveren.luban.module.image.business

import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.toggle.ToggleConfig

object ImageReportChecker {

    private val sampled: Boolean by lazy {
        Reporter.isSampled(CcmsApmConfig.imageMonitor?.sampleRate ?: 0)
    }

    fun canReport(): Boolean = ToggleConfig.isImageMonitorEnabled() && sampled
}
