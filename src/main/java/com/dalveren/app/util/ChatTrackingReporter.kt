/*
 * Parses the JSON tracking string of a MediaData and reports message_id, is_sender and the item's
 * duration to the callback under the page name "chat_window", but only when pageType is "chat".
 * trackWithPosition reads the same keys and also sends the playback position. A missing key, a
 * wrong type or bad JSON throws, the exception is reported as an error, and the callback is not
 * called.
 */
package com.dalveren.app.util

import com.ixtefen.devalert.library.DevAlert
import com.google.gson.JsonParser
import com.dalveren.app.ui.image.MediaData

open class ChatTrackingReporter : MediaTrackingCallback {
    override fun trackMedia(dataItem: MediaData, action: MediaTrackingCallback.TrackingCallback) {
        try {
            val customData = dataItem.trackingData

            // Null or empty data returns quietly, with no error report.
            if (customData.isNullOrEmpty()) {
                return
            }

            val trackingData = JsonParser.parseString(customData).asJsonObject
            val messageId = trackingData["message_id"].asLong
            val isSender = trackingData["is_sender"].asBoolean
            val duration = dataItem.duration

            if (trackingData.has("pageType") &&
                trackingData["pageType"].asString == "chat") {
                action.onMediaTracked("chat_window", messageId, isSender, duration)
            }

        } catch (e: Exception) {
            DevAlert.report("Invalid custom tracking data", e)
        }
    }

    override fun trackWithPosition(dataItem: MediaData, positionMs: Long?, action: MediaTrackingCallback.PositionTrackingCallback) {
        try {
            val jsonObject = JsonParser.parseString(dataItem.trackingData).asJsonObject
            val messageId = jsonObject["message_id"].asLong
            val isSender = jsonObject["is_sender"].asBoolean
            val duration = dataItem.duration

            if (jsonObject.has("pageType") &&
                jsonObject["pageType"].asString == "chat") {
                // Milliseconds are truncated to whole seconds, e.g. 12999 becomes 12; a null
                // position is sent as 0.
                action.onMediaTrackedWithPosition("chat_window", messageId, isSender, duration, ((positionMs ?: 0L) / 1000).toInt())
            }

        } catch (e: Exception) {
            DevAlert.report("Invalid custom tracking data", e)
        }
    }
}
