/*
 * Logs a camera page view event built from an IcCamera3Info, with its fromSource and feature sent
 * as attributes. Nothing is logged when the info or its trackingParams is null, or when its type
 * maps to no page type.
 */
package com.dalveren.app.camera.tracking

import com.google.gson.JsonObject
import com.dalveren.app.data.viewmodel.camera.IcCamera3Info
import com.dalveren.app.tracking.trackingv3.model.Info
import com.dalveren.app.tracking.trackingv3.model.TrackingEvent
import com.dalveren.app.tracking.trackingv3.model.UserActionV3
import com.dalveren.app.tracking.trackingv3.model.ViewCommon

object CameraTracker {

    @JvmStatic
    fun trackCameraInfo(info: IcCamera3Info?) {
        val trackingParams = info?.trackingParams ?: return
        val pageType = resolvePageType(info) ?: return
        val infoBuilder = Info.InfoBuilder.builder().withPageType(pageType)

        val attributes = JsonObject().apply {
            addProperty("from_source", trackingParams.fromSource)
            addProperty("feature", trackingParams.feature)
        }

        val event = TrackingEvent(
            Info.view(
                infoBuilder,
                ViewCommon(true, false, "make_photo", ""),
                attributes
            )
        )
        UserActionV3.create(event).log()
    }

    /**
     * Maps the info type to a page type: 1 gives the photo-with-ID page, 2 and 3 share the upload
     * page, and a null info or any other type gives null.
     */
    fun resolvePageType(info: IcCamera3Info?): String? {
        return when (info?.type) {
            1 -> "take_photo_with_id"
            2, 3 -> "camera_upload_ic"
            else -> null
        }
    }
}
