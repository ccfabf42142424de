/*
 * The non-fatal sampling of the bugsnag monitor config: getSampleRate is the report rate (per
 * thousand, see Reporter.shouldSample), isSampled whether this process includes the attributes,
 * drawn once with the attribute rate.
 */
package com.dalveren.luban.module.nonfatal.business

import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.reporter.Reporter

object NonFatalSampling {

    private val attributeSampled: Boolean by lazy {
        Reporter.isSampled(CcmsApmConfig.bugsnagMonitor?.nonFatalAttributeSampleRate ?: 100)
    }

    fun getSampleRate(): Int = CcmsApmConfig.bugsnagMonitor?.nonFatalRate ?: 0

    fun isSampled(): Boolean = attributeSampled
}
