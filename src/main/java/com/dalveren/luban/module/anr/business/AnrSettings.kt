/*
 * ANR report settings read from the bugsnag monitor config the module uses: reportAnrData waits at
 * most reportTimeout ms for an upload (anr_report_timeout, 5000 when unset), and the trace files go
 * out as extra data for the sampled share of ANRs (anr_log_sample_rate, in percent).
 */
package com.dalveren.luban.module.anr.business

import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.reporter.Reporter

internal object AnrSettings {

    private const val DEFAULT_REPORT_TIMEOUT = 5000L

    val reportTimeout: Long
        get() = CcmsApmConfig.bugsnagMonitor?.anrReportTimeout ?: DEFAULT_REPORT_TIMEOUT

    val isExtraDataEnabled: Boolean
        get() = Reporter.isSampled(CcmsApmConfig.bugsnagMonitor?.anrLogSampleRate ?: 0)
}
