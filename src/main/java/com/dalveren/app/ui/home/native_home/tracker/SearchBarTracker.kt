/*
 * Sends home page header analytics through a PageTracker: clicks on the image search, cart and
 * chat buttons and on the search bar, plus one search bar impression. Every payload gets
 * DSLDataLoader's current layoutId, and the header clicks pass an empty page section. A single
 * flag held by this object limits the impression to one send until resetImpression clears it.
 */
package com.dalveren.app.ui.home.native_home.tracker

import com.google.gson.JsonObject
import com.dalveren.app.tracking.trackingv3.PageTracker
import com.dalveren.app.tracking.trackingv3.model.Info
import com.dalveren.app.ui.home.native_home.engine.DSLDataLoader
import com.dalveren.log.LogUtil

object SearchBarTracker {

    const val LOG_TAG = "SearchBarTrackerUtils"
    /**
     * Shared by all callers of this object, and set only at the end of trackSearchBarImpression.
     */
    var impressionTracked: Boolean = false

    fun resetImpression() {
        impressionTracked = false
    }

    fun trackCameraClick(biTrackerV3: PageTracker) {
        LogUtil.debug(LOG_TAG, "Tracking camera click")
        val trackObj = JsonObject().apply {
            addProperty("layout_id", DSLDataLoader.layoutId)
        }
        biTrackerV3.trackClickWithSchema(
            "image_search_button",
            "",
            trackObj,
            "home",
            "event/home/click_home_image_search_button"
        )
    }

    fun trackCartClick(biTrackerV3: PageTracker) {
        LogUtil.debug(LOG_TAG, "Tracking cart click")
        val trackObj = JsonObject().apply {
            addProperty("layout_id", DSLDataLoader.layoutId)
        }
        biTrackerV3.trackClickWithSchema(
            "cart_button",
            "",
            trackObj,
            "home",
            "event/home/click_shopping_cart"
        )
    }

    fun trackChatClick(biTrackerV3: PageTracker) {
        LogUtil.debug(LOG_TAG, "Tracking chat click")
        val trackObj = JsonObject().apply {
            addProperty("layout_id", DSLDataLoader.layoutId)
        }
        biTrackerV3.trackClickWithSchema("chat", "", trackObj, "home", "event/home/click_chat")
    }

    fun trackSearchBarImpression(biTrackerV3: PageTracker, trackingObj: JsonObject) {
        if (impressionTracked) {
            return
        }

        LogUtil.debug(LOG_TAG, "Tracking impression for search bar")
        val infoBuilder = Info.InfoBuilder.builder()
            .withTargetType("search_bar")
            .withPageType("home")
            .withSchemaId("event/home/impression_home_search_bar")
        // Writes into the caller's object, so layout_id is added to the JsonObject passed in,
        // overwriting any existing layout_id key.
        trackingObj.addProperty("layout_id", DSLDataLoader.layoutId)
        val trackingObjects = mutableListOf<JsonObject>()
        trackingObjects.add(trackingObj)
        biTrackerV3.trackImpressions(infoBuilder, trackingObjects)
        // Set after the send, so later calls return early until resetImpression runs.
        impressionTracked = true
    }

    fun trackSearchBarClick(biTrackerV3: PageTracker, trackingObj: JsonObject) {
        LogUtil.debug(LOG_TAG, "Tracking search bar click")
        // Like the impression, this adds layout_id to the object the caller passed in.
        trackingObj.addProperty("layout_id", DSLDataLoader.layoutId)
        biTrackerV3.trackClickWithSchema(
            "search_bar",
            "",
            trackingObj,
            "home",
            "event/home/click_search_bar"
        )
    }
}
