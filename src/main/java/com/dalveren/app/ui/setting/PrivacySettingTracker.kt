/*
 * Sends privacy-setting tracking events. track builds an Info with the page type, adds each
 * optional field only when it is non-null, and logs the result as a UserActionV3 wrapping a
 * TrackingEvent. The two shortcut methods fix the page type to "privacy_setting".
 */
package com.dalveren.app.ui.setting

import com.google.gson.JsonObject
import com.dalveren.app.tracking.trackingv3.model.Info
import com.dalveren.app.tracking.trackingv3.model.TrackingEvent
import com.dalveren.app.tracking.trackingv3.model.UserActionV3

object PrivacySettingTracker {

    private const val PAGE_TYPE = "privacy_setting"

    @JvmStatic
    fun trackPrivacySettingView() {
        track(PAGE_TYPE, "view")
    }

    @JvmStatic
    fun trackSocialStatusClick() {
        track(PAGE_TYPE, "click", targetType = "social_status_setting")
    }

    fun track(
        pageType: String,
        operation: String?,
        pageSection: String? = null,
        targetType: String? = null,
        data: JsonObject? = null
    ) {
        val infoBuilder = Info.InfoBuilder.builder().withPageType(pageType)

        // Null arguments leave that field unset. For example, trackPrivacySettingView sets only
        // the page type and the operation "view".
        operation?.let { infoBuilder.withOperation(it) }
        pageSection?.let { infoBuilder.withPageSection(it) }
        targetType?.let { infoBuilder.withTargetType(it) }
        data?.let { infoBuilder.withData(it) }

        UserActionV3.create(TrackingEvent(infoBuilder.build())).log()
    }
}
