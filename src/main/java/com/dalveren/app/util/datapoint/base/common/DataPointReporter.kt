package com.dalveren.app.util.datapoint.base.common

import com.google.gson.Gson
import com.dalveren.app.network.http.data.datapoint.p1.TrackerContent
import com.dalveren.shopeetracker.TrackerFactory
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger

/**
 * Sends one data point report (its content and tracker content) through the tracker's data point
 * channel.
 */
class DataPointReporter private constructor() {

    class Builder(private val type: DataPointType) {
        private var content: Any? = null
        private var triggerSource: String = TriggerSource.BACKGROUND.value
        private var trackerContent: TrackerContent? = null
        private var callback: DataCallback? = null

        fun withContent(content: Any) = apply { this.content = content }

        fun withTriggerSource(triggerSource: String) = apply { this.triggerSource = triggerSource }

        fun withTrackerContent(trackerContent: TrackerContent) = apply { this.trackerContent = trackerContent }

        fun withCallback(callback: DataCallback) = apply { this.callback = callback }

        /** Queues the report and returns its request id, which the callback also receives. */
        fun submit(): Int {
            val requestId = nextRequestId.incrementAndGet()
            val report = JSONObject()
                .put("request_id", requestId)
                .put("data_type", type.category.value)
                .put("trigger_source", triggerSource)
                .put("content", toJson(content))
                .put("tracker_content", toJson(trackerContent))
            TrackerFactory.dataPoint.log(report.toString())
            callback?.onSuccess(requestId)
            return requestId
        }

        private fun toJson(value: Any?): Any =
            when (value) {
                null -> JSONObject.NULL
                is JSONObject -> value
                else -> JSONObject(gson.toJson(value))
            }
    }

    companion object {
        private val nextRequestId = AtomicInteger()
        private val gson = Gson()
    }
}
