/*
 * Bridge module that keeps data collectors keyed by content type. A web call resets the collectors
 * for the listed types. Each finished collection comes back through onDone and is emitted to the
 * page as a COLLECT_DATA_EVENT on the UI thread.
 */
package com.dalveren.app.web2.bridge.datapoint

import android.content.Context
import android.webkit.WebView
import com.facebook.react.bridge.UiThreadUtil
import com.dalveren.app.ui.datapoint.ContactCollector
import com.dalveren.app.ui.datapoint.DataCollector
import com.dalveren.app.ui.datapoint.data.CollectDataEvent
import com.dalveren.web.sdk.bridge.internal.BridgeMessage
import com.dalveren.web.sdk.bridge.internal.WebBridge
import com.dalveren.web.sdk.bridge.module.datapoint.BaseDataPointModule
import com.dalveren.web.sdk.bridge.protocol.datapoint.DataPointBridgeRequest
import java.util.HashMap

class DataPointModule2(context: Context) :
        BaseDataPointModule(context),
        DataCollector.ResultListener {

    /**
     * Empty until onAttach runs; only the "contact" key is ever registered.
     */
    val handlersByType: HashMap<String, DataCollector> = HashMap()

    override fun onAttach(view: WebView?, bridge: WebBridge?) {
        super.onAttach(view, bridge)

        // Attaching again replaces the collector with a fresh instance that reports to this
        // module.
        handlersByType["contact"] = ContactCollector(this)
    }

    override fun onDone(data: CollectDataEvent) {
        // The emit is posted to the UI thread whichever thread calls onDone.
        UiThreadUtil.runOnUiThread { sendCollectDataEvent(data) }
    }

    /**
     * Clean collector of DataPointBridgeRequest
     */
    override fun onBridgeCalled(request: DataPointBridgeRequest?) {
        // Null entries and unknown types are skipped, and a request without types does nothing.
        // This call sends no response.
        request?.contentTypes?.let { types ->
            types.filterNotNull().forEach {
                handlersByType[it]?.reset()
            }
        }
    }

    private fun sendCollectDataEvent(data: CollectDataEvent) {
        // Once the WebView is gone, the event is dropped without being emitted.
        if (this.getWebView() == null) {
            return
        }

        getEventEmitter()
            .emitEvent(
                    BridgeMessage.forEvent("COLLECT_DATA_EVENT", data))
    }
}
