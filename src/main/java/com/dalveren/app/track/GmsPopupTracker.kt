/*
 * Sends impression and click events for the GMS download or upgrade popup under the
 * partner_app_popup target, each with an is_sunmi flag. Both methods return without tracking when
 * the page tracker is null.
 */
package com.dalveren.app.track

import com.google.gson.JsonObject
import com.dalveren.app.tracking.trackingv3.PageTracker

object GmsPopupTracker {

    fun trackGmsPopupShow(pageTracker: PageTracker?, isDownloadPopup: Boolean, isSunmi: Boolean) {
        pageTracker ?: return
        // isDownloadPopup picks the popup type: true gives download_gms_popup and false gives
        // upgrade_gms_popup.
        val popupType = if (isDownloadPopup) "download_gms_popup" else "upgrade_gms_popup"
        pageTracker.trackSectionImpressions(
            "",
            popupType,
            listOf(JsonObject().apply { addProperty("is_sunmi", isSunmi) }),
            "partner_app_popup"
        )
    }

    fun trackGmsPopupClick(btn: String, pageTracker: PageTracker?, isDownloadPopup: Boolean, isSunmi: Boolean) {
        pageTracker ?: return
        val popupType = if (isDownloadPopup) "download_gms_popup" else "upgrade_gms_popup"
        pageTracker.trackClick(
            btn,
            popupType,
            JsonObject().apply { addProperty("is_sunmi", isSunmi) },
            "partner_app_popup"
        )
    }
}
