package com.dalveren.iv.utils.tracking

import com.dalveren.iv.utils.Logger
import org.json.JSONObject

/**
 * Tracking events of the IV SDK (flows, performance, errors), one JSON event per call, written to
 * the SDK log under "IVTracking".
 */
object TrackingMonitor {
    private const val TAG = "IVTracking"

    fun trackFlow(
        flowType: String?, flowName: String?, eventName: String?, errorType: String?,
        networkType: String?, checkPoint: String?, errorCode: Int, execTime: JSONObject?
    ) {
        track(
            "flow", JSONObject()
                .put("flowType", flowType).put("flowName", flowName).put("eventName", eventName)
                .put("errorType", errorType).put("networkType", networkType).put("checkPoint", checkPoint)
                .put("errorCode", errorCode).put("execTime", execTime ?: JSONObject())
        )
    }

    fun trackPerformance(
        flowType: String?, flowName: String?, eventName: String?, checkPoint: String?,
        subFlowName: String?, group: String?, latency: String?, totalLatency: Long
    ) {
        track(
            "performance", JSONObject()
                .put("flowType", flowType).put("flowName", flowName).put("eventName", eventName)
                .put("checkPoint", checkPoint).put("subFlowName", subFlowName).put("group", group)
                .put("latency", latency).put("totalLatency", totalLatency)
        )
    }

    fun trackError(
        networkType: String?, errorType: String?, checkPoint: String?, flowSessionId: String?,
        errMsg: String?, errorCode: Int, flowName: String?
    ) {
        track(
            "error", JSONObject()
                .put("networkType", networkType).put("errorType", errorType).put("checkPoint", checkPoint)
                .put("flowSessionId", flowSessionId).put("errMsg", errMsg).put("errorCode", errorCode)
                .put("flowName", flowName)
        )
    }

    private fun track(kind: String, event: JSONObject) {
        event.put("kind", kind).put("time", System.currentTimeMillis())
        Logger.info(TAG, event.toString())
    }
}
