/*
 * Lets the page end a performance trace: the decoded TraceInfo goes to FirebasePerf.stopTrace, and
 * its result is resolved as JSON.
 */
package com.dalveren.app.web.bridge.modules

import android.content.Context
import com.dalveren.app.react.modules.app.FirebasePerf.FirebasePerf
import com.dalveren.app.web.bridge.WebBridgeModule
import com.dalveren.app.web.protocol.TraceInfo

private const val TAG = "StopFirebaseTrace"

/**
 * Stops a trace the page started with startFirebaseTrace and replies with the result.
 */
class StopFirebaseTrace(context: Context, val firebasePerf: FirebasePerf) : WebBridgeModule(context) {

    override fun onBridgeInvoked(data: Any?) {
        val info = data as TraceInfo
        val result = firebasePerf.stopTrace(info)
        // With no promise attached the trace is still stopped; only the reply is skipped.
        promise?.resolve(result.toJsonObject())
    }

    override fun getMessageClass(): Class<*> = TraceInfo::class.java

    override fun getBridgeName(): String = "stopFirebaseTrace"

    override fun onInit() {}
}
