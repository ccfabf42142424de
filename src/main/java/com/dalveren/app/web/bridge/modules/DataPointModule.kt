package com.dalveren.app.web.bridge.modules

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dalveren.app.ui.datapoint.ContactCollector
import com.dalveren.app.ui.datapoint.DataCollector
import com.dalveren.app.ui.datapoint.data.CollectDataEvent
import com.dalveren.app.web.bridge.WebBridgeModule
import com.dalveren.app.web.protocol.DataPointBridgeMessage
import com.dalveren.web.sdk.bridge.internal.BridgeMessage

/**
 * The page's "dataPoint" call: resets the collectors of the content types it names; each
 * collector's result goes to the page as a COLLECT_DATA_EVENT.
 */
open class DataPointModule(context: Context) : WebBridgeModule(context), DataCollector.ResultListener {

    private val handlersByType: HashMap<String, DataCollector> = HashMap()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onInit() {
        if (handlersByType.isEmpty()) {
            handlersByType["contact"] = ContactCollector(this)
        }
    }

    override fun onBridgeInvoked(message: Any?) {
        (message as? DataPointBridgeMessage)?.contentTypes?.filterNotNull()?.forEach {
            handlersByType[it]?.reset()
        }
    }

    override fun onDone(data: CollectDataEvent) {
        mainHandler.post {
            // Results that arrive after the WebView is gone are dropped.
            if (webView != null) {
                handler?.emitEvent(BridgeMessage.forEvent("COLLECT_DATA_EVENT", data))
            }
        }
    }

    override fun onDetach() {
        handlersByType.values.forEach { it.onDestroy() }
        handlersByType.clear()
    }

    override fun getMessageClass(): Class<*> = DataPointBridgeMessage::class.java

    override fun getBridgeName(): String = "dataPoint"
}
