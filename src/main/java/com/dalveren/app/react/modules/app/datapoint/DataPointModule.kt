package com.dalveren.app.react.modules.app.datapoint

import com.dalveren.app.ui.datapoint.ContactCollector
import com.dalveren.app.ui.datapoint.DataCollector
import com.dalveren.app.ui.datapoint.data.CollectDataEvent
import com.dalveren.react.sdk.util.GsonUtil
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule

/**
 * A private top-level const is visible only in this file, so each file can have its own TAG.
 */
private const val TAG = "DataPointModule"

/**
 * "GADataPoint": the React side of data collection, as DataPointModule2 is for the web. Each
 * collector's result is sent to JS as the "COLLECT_DATA_EVENT" event; resetCollectors resets the
 * collectors of the listed content types (only "contact" is known).
 */
@ReactModule(name = DataPointModule.NAME)
class DataPointModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context),
    DataCollector.ResultListener {

    private val handlersByType: HashMap<String, DataCollector> = hashMapOf("contact" to ContactCollector(this))

    override fun getName() = NAME

    override fun onDone(data: CollectDataEvent) {
        UiThreadUtil.runOnUiThread {
            reactApplicationContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit("COLLECT_DATA_EVENT", GsonUtil.toJson(data))
        }
    }

    @ReactMethod
    fun resetCollectors(params: String?) {
        GsonUtil.fromJson(params, ResetRequest::class.java)?.contentTypes?.filterNotNull()?.forEach {
            handlersByType[it]?.reset()
        }
    }

    override fun invalidate() {
        handlersByType.values.forEach { it.onDestroy() }
        super.invalidate()
    }

    private class ResetRequest(val contentTypes: List<String?>?)

    companion object {
        const val NAME = "GADataPoint"
    }
}
