/*
 * Sends home tab bar analytics: a Play services availability report, navigation bar clicks, and
 * clicks and impressions for a tab's animation text. The animation-text events share the labels
 * home, tab_bar and animation_text. baseInfoBuilder sets these labels for impressions, while
 * clicks pass them directly, and both use buildTabJson for the payload.
 */
package com.dalveren.app.ui.home.tracking

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.JsonObject
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.tracking.trackingv3.PageTracker
import com.dalveren.app.tracking.trackingv3.model.Info
import com.dalveren.app.tracking.trackingv3.model.TrackingEvent
import com.dalveren.app.tracking.trackingv3.model.UserActionV3
import com.dalveren.app.ui.home.HomeTab

object HomeTrackingHelper {
    @JvmStatic
    fun reportNonGoogleServiceOpen(pageTracker: PageTracker?) {
        // Any exception from the availability check or the tracking call is swallowed, and a null
        // tracker sends nothing. Every result other than SUCCESS counts as non-Google, including a
        // missing, outdated or disabled install.
        runCatching {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                    ShopeeApplication.get()
                ) != ConnectionResult.SUCCESS
            ) {
                pageTracker?.trackAction(
                    "action_report_non_google_service_open",
                    PageTracker.EMPTY_DATA
                )
            }
        }
    }

    fun baseInfoBuilder(): Info.InfoBuilder {
        return Info.InfoBuilder.builder()
            .withPageType("home")
            .withPageSection("tab_bar")
            .withTargetType("animation_text")
    }

    fun buildTabJson(tabName: String?, url: String?): JsonObject {
        return JsonObject().apply {
            // tab_name is always set, but url is added only when it is non-null, so ("mall", null)
            // gives {"tab_name":"mall"}.
            addProperty("tab_name", tabName)
            url?.let {
                addProperty("url", it)
            }
        }
    }

    fun trackNavigationClick(location: Int, navData: HomeTab, hasAnimation: Boolean) {
        val data = JsonObject().apply {
            addProperty("location", location)
            addProperty("has_animation", hasAnimation)
        }
        // This event is logged through UserActionV3 rather than a page tracker, with the location
        // and animation flag as its data.
        val event = Info.InfoBuilder.builder()
            .withTargetType("")
            .withOperation("action_click_navigation_bar_button")
            .withData(data)
            .build().let { info -> TrackingEvent("", info) }
        UserActionV3.create(event).log()
    }

    fun trackTabAnimationText(pageTracker: PageTracker?, tabId: String, contentUrl: String?) {
        // The tab id is sent under the tab_name key.
        pageTracker?.trackClick("animation_text", "tab_bar", buildTabJson(tabId, contentUrl), "home")
    }

    fun trackTabAnimationInfo(pageTracker: PageTracker?, tabId: String, contentUrl: String?) {
        pageTracker?.trackImpressions(baseInfoBuilder(), listOf(buildTabJson(tabId, contentUrl)))
    }
}
