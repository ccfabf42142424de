package com.dalveren.iv.utils.network

import com.dalveren.iv.utils.Logger
import org.json.JSONObject

/**
 * Monitoring records of the IV SDK (flows, performance, errors, sub-flow states), one JSON record
 * per call, written to the SDK log under "IVMonitor".
 */
object NetworkMonitor {
    private const val TAG = "IVMonitor"

    fun sendFlow(
        flowName: String?, flowType: String?, networkType: String?, eventName: String?,
        errorType: String?, checkPoint: String?, errorCode: Int, execTime: JSONObject?
    ) {
        send(
            "flow", JSONObject()
                .put("flowName", flowName).put("flowType", flowType).put("networkType", networkType)
                .put("eventName", eventName).put("errorType", errorType).put("checkPoint", checkPoint)
                .put("errorCode", errorCode).put("execTime", execTime ?: JSONObject())
        )
    }

    fun sendPerformance(
        flowName: String?, flowType: String?, subFlowName: String?, eventName: String?,
        checkPoint: String?, group: String?, latency: String?, totalLatency: Long
    ) {
        send(
            "performance", JSONObject()
                .put("flowName", flowName).put("flowType", flowType).put("subFlowName", subFlowName)
                .put("eventName", eventName).put("checkPoint", checkPoint).put("group", group)
                .put("latency", latency).put("totalLatency", totalLatency)
        )
    }

    fun sendError(
        errorCode: Int, flowName: String?, errorType: String?, networkType: String?,
        errMsg: String?, checkPoint: String?, flowSessionId: String?
    ) {
        send(
            "error", JSONObject()
                .put("errorCode", errorCode).put("flowName", flowName).put("errorType", errorType)
                .put("networkType", networkType).put("errMsg", errMsg).put("checkPoint", checkPoint)
                .put("flowSessionId", flowSessionId)
        )
    }

    fun sendSubFlowState(
        flowName: String?, triggeredBy: String?, criticalStep: String?, flowSessionId: String?,
        errorType: String?, errorMessage: String?, criticalStepStatus: String?,
        subFlowCount: Int, localSessionCount: String?
    ) {
        send(
            "subFlowState", JSONObject()
                .put("flowName", flowName).put("triggeredBy", triggeredBy).put("criticalStep", criticalStep)
                .put("flowSessionId", flowSessionId).put("errorType", errorType)
                .put("errorMessage", errorMessage).put("criticalStepStatus", criticalStepStatus)
                .put("subFlowCount", subFlowCount).put("localSessionCount", localSessionCount)
        )
    }

    private fun send(kind: String, record: JSONObject) {
        record.put("kind", kind).put("time", System.currentTimeMillis())
        Logger.info(TAG, record.toString())
    }
}
