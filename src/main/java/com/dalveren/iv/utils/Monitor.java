/*
 * Static entry point that sends flow, performance, error and sub-flow monitoring events to two
 * singletons, NetworkMonitor and TrackingMonitor. Each method except sendSubFlowState calls
 * NetworkMonitor first and then TrackingMonitor with the same values. The two sinks take their
 * arguments in different positional orders, so any signature change must be checked against both
 * calls. FlowType supplies the type string that is forwarded, and getMonitorCode shifts raw codes
 * into a per-flow range. No state is kept here.
 */
package com.dalveren.iv.utils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

import com.dalveren.iv.utils.network.NetworkMonitor;
import com.dalveren.iv.utils.tracking.TrackingMonitor;

public class Monitor {
    /**
     * Convenience overload that delegates with a null execTime.
     */
    public static void monitorFlow(FlowType flowType, String flowName, String eventName, String errorType, String networkType, String checkPoint, int errorCode) {
        monitorFlow(flowType, flowName, eventName, errorType, networkType, checkPoint, errorCode, null);
    }

    public static void monitorPerformance(FlowType flowType, String flowName, String eventName, String checkPoint,
                                          String promotionId, String abTestGroup, String serverClientLatency, long clientFrontLatency) {
        // The network call takes flowName first, while the tracking call below takes the flow type
        // string first.
        NetworkMonitor.INSTANCE.sendPerformance(flowName, flowType.getType(), promotionId, eventName, checkPoint, abTestGroup, serverClientLatency, clientFrontLatency);

        TrackingMonitor.INSTANCE.trackPerformance(flowType.getType(), flowName, eventName, checkPoint, promotionId, abTestGroup, serverClientLatency, clientFrontLatency);
    }

    public static void sendError(int errorCode, String flowName, String errorType, String networkType, String errMsg, String checkPoint, String flowSessionId) {
        NetworkMonitor.INSTANCE.sendError(errorCode, flowName, errorType, networkType, errMsg, checkPoint, flowSessionId);

        TrackingMonitor.INSTANCE.trackError(networkType, errorType, checkPoint, flowSessionId, errMsg, errorCode, flowName);
    }

    /**
     * Both sinks receive null as their final argument. isSubFlow is passed as a String, not a
     * FlowType.
     */
    public static void sendFlowStartEnd(String flowName, String isSubFlow, String subFlowName, String flowStatus, String checkPoint, String subFlowResult, int errorCode) {
        NetworkMonitor.INSTANCE.sendFlow(flowName, isSubFlow, subFlowName, flowStatus, checkPoint, subFlowResult, errorCode, null);

        TrackingMonitor.INSTANCE.trackFlow(isSubFlow, flowName, flowStatus, checkPoint, subFlowName, subFlowResult, errorCode, null);

    }

    public static void sendPerformance(String flowName, String isSubFlow, String subFlowName, String flowStatus, String checkPoint, String apiPath, String apiMethod, long totalLatency) {
        NetworkMonitor.INSTANCE.sendPerformance(flowName, isSubFlow, subFlowName, flowStatus, checkPoint, apiPath, apiMethod, totalLatency);

        TrackingMonitor.INSTANCE.trackPerformance(isSubFlow, flowName, flowStatus, checkPoint, subFlowName, apiPath, apiMethod, totalLatency);
    }

    /**
     * execTime may be null, as it is when called through the shorter overload, and is passed
     * unchanged to both sinks.
     */
    public static void monitorFlow(FlowType flowType, String flowName, String eventName, String errorType, String networkType, String checkPoint, int errorCode, JSONObject execTime) {
        NetworkMonitor.INSTANCE.sendFlow(flowName, flowType.getType(), networkType, eventName, errorType, checkPoint, errorCode, execTime);

        TrackingMonitor.INSTANCE.trackFlow(flowType.getType(), flowName, eventName, errorType, networkType, checkPoint, errorCode, execTime);
    }

    /**
     * Adds a fixed offset chosen by flow type, so a raw code of 5 becomes 22005 for SLC and 28005
     * for UPLOADVIDEO. The values -1 and 99999 are returned unchanged for every type. ABTEST and
     * CREATEVIDEO fall to default and also keep the raw code.
     */
    public static int getMonitorCode(int code, FlowType flowType) {
        if (code == -1 || code == 99999) return code;
        switch (flowType) {
            case ALC:
                code += 21000;
                break;
            case SLC:
                code += 22000;
                break;
            case ICAC:
                code += 23000;
                break;
            case SAFE:
                code += 24000;
                break;
            case LOGUPLOAD:
                code += 26000;
                break;
            case UPLOADVIDEO:
                code += 28000;
                break;
            case MEMVIDEO:
                code += 29000;
                break;
            default:
                break;
        }
        return code;
    }

    /**
     * Reports only to NetworkMonitor. It declares the checked crypto and JSON exceptions of that
     * call, so callers must catch them, unlike the other methods here.
     */
    public static void sendSubFlowState(String flowName, String triggeredBy, String criticalStep, String flowSessionId,
                                        String errorType, String errorMessage, String criticalStepStatus,
                                        int subFlowCount, String localSessionCount) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        NetworkMonitor.INSTANCE.sendSubFlowState(flowName, triggeredBy, criticalStep, flowSessionId, errorType, errorMessage, criticalStepStatus, subFlowCount, localSessionCount);
    }

    /**
     * Each constant carries the lowercase or camel-case string that getType returns and the
     * monitor methods forward to both sinks.
     */
    public enum FlowType {
        ALC("alc"),
        SLC("slc"),
        SAFE("safe"),
        ICAC("icac"),
        ABTEST("abtest"),
        LOGUPLOAD("logUpload"),
        CREATEVIDEO("createVideo"),
        UPLOADVIDEO("uploadVideo"),
        MEMVIDEO("memVideo");

        FlowType(String type) {
            this.type = type;
        }

        private final String type;

        public String getType() {
            return type;
        }

    }
}
