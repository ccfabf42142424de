/*
 * The launch monitor's sampling of the extras: extra1 and extra2 are each drawn once per process
 * with their config rate (a negative extra1 rate means "follow extra2"), unless the host fixed the
 * outcome through updateExtra12Sampled. liveStreamSampleRate is the config's live stream rate.
 */
package com.dalveren.luban.module.launch2.business

import com.dalveren.luban.api.launch2.SampleStatus
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.reporter.Reporter

object Launch2Sampler {

    private val config: CcmsApmConfig.Launch2Monitor
        get() = CcmsApmConfig.launch2Monitor ?: CcmsApmConfig.Launch2Monitor()

    @Volatile
    private var extra12Sampled = SampleStatus.UNKNOWN

    private val extra1 by lazy { Reporter.isSampled(config.sampleRateExtra1) }
    private val extra2 by lazy { Reporter.isSampled(config.sampleRateExtra2) }

    fun liveStreamSampleRate(): Int = config.sampleRateLiveStream

    fun updateExtra12Sampled(sampled: SampleStatus) {
        extra12Sampled = sampled
    }

    fun currentExtra12Sampled(): SampleStatus = extra12Sampled

    fun extra1SampleRate(): Int = config.sampleRateExtra1

    fun sampleExtra1(): Boolean = extra1

    fun sampleExtra2(): Boolean = extra2
}
