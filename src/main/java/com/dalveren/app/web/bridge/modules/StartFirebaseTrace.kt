/*
 * Lets the page start a performance trace through the shared FirebasePerf helper and sends the
 * helper's result back as JSON; stopFirebaseTrace later ends the trace.
 */
package com.dalveren.app.web.bridge.modules

import android.content.Context
import com.dalveren.app.react.modules.app.FirebasePerf.FirebasePerf
import com.dalveren.app.web.bridge.WebBridgeModule
import com.dalveren.app.web.protocol.StartTraceInfo

private const val TAG = "StartFirebaseTrace"

class StartFirebaseTrace(context: Context, val firebasePerf: FirebasePerf) : WebBridgeModule(context) {

    override fun onBridgeInvoked(data: Any?) {
        // Any message that is not a StartTraceInfo throws ClassCastException at this cast.
        val info = data as StartTraceInfo
        val result = firebasePerf.startTrace(info, false)
        promise?.resolve(result.toJsonObject())
    }

    override fun getMessageClass(): Class<*> = StartTraceInfo::class.java

    override fun getBridgeName(): String = "startFirebaseTrace"

    override fun onInit() {}
}
