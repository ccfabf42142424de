/*
 * Sends user-action tracking events. trackImageSave fills in fixed page, operation, section and
 * target values plus a two-field JSON payload. trackEvent turns any such set of values into an
 * Info record, wraps it in a TrackingEvent and logs it through UserActionV3.
 */
package com.dalveren.app.ui.chat2

import com.google.gson.JsonObject
import com.dalveren.app.tracking.trackingv3.model.Info
import com.dalveren.app.tracking.trackingv3.model.TrackingEvent
import com.dalveren.app.tracking.trackingv3.model.UserActionV3

object ChatTracker {
    @JvmStatic
    fun trackImageSave(displayId: Long, isChatDetail: Boolean) {
        trackEvent(
            "chat_window",
            "click",
            "image_thumbnail_expand",
            "save_to_phone",
            JsonObject().apply {
                this.addProperty("is_sender", isChatDetail)
                this.addProperty("message_id", displayId)
            }
        )
    }

    fun trackEvent(
        pageType: String,
        operation: String?,
        pageSection: String?,
        targetType: String?,
        data: JsonObject?,
    ) {
        // Only the page type is required; a null argument leaves that builder field unset instead
        // of writing a null.
        val builder = Info.InfoBuilder.builder()
            .withPageType(pageType)
        if (operation != null) {
            builder.withOperation(operation)
        }
        if (pageSection != null) {
            builder.withPageSection(pageSection)
        }
        if (targetType != null) {
            builder.withTargetType(targetType)
        }
        if (data != null) {
            builder.withData(data)
        }
        UserActionV3.create(TrackingEvent(builder.build())).log()
    }
}
