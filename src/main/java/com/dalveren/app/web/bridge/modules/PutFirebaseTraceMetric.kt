/*
 * Lets the page record a metric on a performance trace: the decoded TraceDataInfo goes to the
 * shared FirebasePerf helper, and the helper's result is sent back to the page as JSON.
 */
package com.dalveren.app.web.bridge.modules

import android.content.Context
import com.dalveren.app.react.modules.app.FirebasePerf.FirebasePerf
import com.dalveren.app.web.bridge.WebBridgeModule
import com.dalveren.app.web.protocol.TraceDataInfo

private const val TAG = "PutFirebaseTraceMetric"

/**
 * Puts a metric on a running trace the page started and replies with the result.
 */
class PutFirebaseTraceMetric(context: Context, val firebasePerf: FirebasePerf) : WebBridgeModule(context) {

    override fun onBridgeInvoked(data: Any?) {
        // The hard cast throws ClassCastException when the message is not a TraceDataInfo.
        val info = data as TraceDataInfo
        val result = firebasePerf.putMetric(info)
        promise?.resolve(result.toJsonObject())
    }

    override fun getMessageClass(): Class<*> = TraceDataInfo::class.java

    override fun getBridgeName(): String = "putFirebaseTraceMetric"

    override fun onInit() {}
}
