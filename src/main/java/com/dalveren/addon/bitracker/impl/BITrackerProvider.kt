/*
 * Sends BI events, performance samples and auto page views to their loggers. Each one is guarded
 * by the enabled flag, so a disabled provider logs nothing.
 */
package com.dalveren.addon.bitracker.impl

import com.google.gson.JsonObject
import com.dalveren.addon.bitracker.BiTracker
import com.dalveren.addon.bitracker.proto.AppPerfMonData
import com.dalveren.addon.bitracker.proto.PerfRequest
import com.dalveren.addon.bitracker.proto.PerfResult
import com.dalveren.addon.common.GsonHolder
import com.dalveren.autotracker.AutoTracker
import com.dalveren.shopeetracker.model.UserActionV2

class BITrackerProvider(
    val enabled: Boolean,
    val defaultSampleRate: () -> Int
) : BiTracker {

    override fun trackBiEvent(event: String) {
        if (enabled) {
            UserActionV2.create(event).log()
        }
    }

    override fun trackPerformance(request: PerfRequest): PerfResult {
        // When tracking is disabled the call still returns Success, so callers cannot tell it
        // apart from a logged sample.
        if (!enabled) return PerfResult.Success
        // The request's own rate wins. The supplier is called only when that rate is null, so its
        // value is read fresh on each call.
        val sampleRate = request.sampleRate ?: defaultSampleRate()
        val data = AppPerfMonData(request.subtype, request.payload)
        return PerformanceSampler.logPerformanceWithSampling(data, sampleRate)
    }

    override fun trackAutoPageView(json: JsonObject) {
        if (enabled) {
            AutoTracker.track(GsonHolder.gson.toJson(json))
        }
    }
}
