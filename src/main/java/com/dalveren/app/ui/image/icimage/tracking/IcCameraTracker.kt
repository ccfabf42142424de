/*
 * Reports a tick-button click to a PageTracker, sending the from_source and feature values as JSON
 * along with a name chosen from the camera info's type.
 */
package com.dalveren.app.ui.image.icimage.tracking

import com.google.gson.JsonObject
import com.dalveren.app.data.viewmodel.camera.IcCamera3Info
import com.dalveren.app.tracking.trackingv3.PageTracker

object IcCameraTracker {
    @JvmStatic
    fun reportTickButton(tracker: PageTracker, param: IcCamera3Info?) {
        val trackingParams = param?.trackingParams ?: return
        // Nothing is sent when param or its trackingParams is null, or when the type is not 1, 2
        // or 3.
        resolveSourceName(param)?.let {
            tracker.trackClick("tick_btn", "", JsonObject().apply {
                addProperty("from_source", trackingParams.fromSource)
                addProperty("feature", trackingParams.feature)
            }, it)
        }
    }

    fun resolveSourceName(param: IcCamera3Info?): String? {
        return when (param?.type) {
            1 -> "take_photo_with_id"
            2, 3 -> "camera_upload_ic"
            else -> null
        }
    }
}
