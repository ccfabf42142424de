/*
 * Keeps running performance traces in a map keyed by an id string, so separate bridge calls can
 * reach the same trace. startTrace builds and starts a trace and returns its id. putMetric,
 * putAttribute and stopTrace look the trace up by that id and return fail(1) when no entry
 * matches. stopTrace stops the trace and removes its entry, while cancelAllTraces stops every
 * trace but leaves the entries in place.
 */
package com.dalveren.app.react.modules.app.FirebasePerf

import android.text.TextUtils
import androidx.collection.SimpleArrayMap
import com.dalveren.app.react.protocol.BridgeResult
import com.dalveren.app.tracking.performance.PerformanceTrace
import com.dalveren.app.web.protocol.StartTraceInfo
import com.dalveren.app.web.protocol.TraceAttributeRequest
import com.dalveren.app.web.protocol.TraceDataInfo
import com.dalveren.app.web.protocol.TraceInfo

private const val TAG = "FirebasePerf"

class FirebasePerf {

    /**
     * Maps each id to its live trace; startTrace adds entries and only stopTrace removes them.
     */
    private val traceMaps: SimpleArrayMap<String, PerformanceTrace> = SimpleArrayMap()

    fun startTrace(startTraceParams: StartTraceInfo, useNameAsId: Boolean): BridgeResult<*> {
        val traceName = startTraceParams.traceName
        // TextUtils.isEmpty is true for a null or zero-length name, so no trace is built for it.
        if (TextUtils.isEmpty(traceName)) {
            return BridgeResult.fail(1)
        }

        val builder = PerformanceTrace.create(traceName)
        builder.enableFirebasePerf()
        val trace = builder.buildAndStart()

        // The same name reuses the key, so a second start stops and overwrites the first entry. Otherwise
        // the id is the name plus nanoTime, e.g. "load" becomes "load123456789".
        val traceId = if (useNameAsId) traceName else traceName + java.lang.String.valueOf(System.nanoTime())
        // SimpleArrayMap.put returns the trace that was under this id, or null when the id is new.
        traceMaps.put(traceId, trace)?.stop()
        return BridgeResult.success(TraceInfo(traceId))
    }

    fun stopTrace(stopTraceParams: TraceInfo): BridgeResult<*> {
        val trace = traceMaps[stopTraceParams.traceId] ?: return BridgeResult.fail(1)
        trace.stop()
        traceMaps.remove(stopTraceParams.traceId)
        return BridgeResult.success<Any>()
    }

    fun putMetric(traceDataInfo: TraceDataInfo): BridgeResult<*> {
        val trace = traceMaps[traceDataInfo.traceId] ?: return BridgeResult.fail(1)
        trace.addMetric(traceDataInfo.metricName, traceDataInfo.metricValue)
        return BridgeResult.success<Any>()
    }

    fun putAttribute(request: TraceAttributeRequest): BridgeResult<*> {
        val trace = traceMaps[request.traceId] ?: return BridgeResult.fail(1)
        trace.addAttribute(request.attributeName, request.attributeValue)
        return BridgeResult.success<Any>()
    }

    fun cancelAllTraces() {
        for (index in 0 until traceMaps.size()) {
            val trace = traceMaps.valueAt(index) ?: continue
            trace.stop()
        }
    }
}
