/*
 * Native crash report settings: reportSync waits at most timeoutMillis for a crash file's upload
 * (the process is about to die); history is converted when the native crash trace toggle is on;
 * extra data (the native log) goes out for the sampled share of crashes (bugsnag nativeLogSampleRate,
 * in percent).
 */
package com.dalveren.luban.module.nativecrash.business

import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.reporter.Reporter
import com.dalveren.luban.toggle.ToggleConfig

object NativeCrashConfig {

    const val timeoutMillis: Long = 5000L

    fun shouldConvertHistory(): Boolean = ToggleConfig.isNativeCrashTraceOn()

    fun canReportExtraData(): Boolean = Reporter.isSampled(CcmsApmConfig.bugsnagMonitor?.nativeLogSampleRate ?: 0)
}
