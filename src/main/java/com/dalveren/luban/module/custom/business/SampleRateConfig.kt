/*
 * The custom events' sampling for this process: the custom event task draws each event type of
 * the config once with its rate and keeps 100 for a sampled type, 0 for one left out. The map is
 * null until the task has run.
 */
package com.dalveren.luban.module.custom.business

import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.reporter.Reporter

object SampleRateConfig {

    @Volatile
    private var sampleRateMap: Map<Int, Int>? = null

    fun getSampleRateMap(): Map<Int, Int>? = sampleRateMap

    fun update(rates: List<CcmsApmConfig.CustomEventMonitor.EventTypeRate>) {
        sampleRateMap = rates.associate { it.eventType to if (Reporter.isSampled(it.sampleRate)) 100 else 0 }
    }

    fun isSampled(eventType: Int): Boolean = sampleRateMap?.get(eventType) == 100
}
