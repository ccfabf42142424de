/*
 * Sends analytics events for the new user zone on the home page: the voucher banner, the top
 * image, the welcome item list and its see-more link, each as an impression and a click. Payloads
 * are read from the new_user_zone component data in DSLDataLoader and always include its layoutId.
 * Section-level impressions are deduplicated through shownSectionKeys, and item impressions
 * through impressedPositions. Both collections persist in this object across calls, so the host
 * must call the clear methods when the zone should count as unseen again.
 */
package com.dalveren.app.ui.home.native_home.tracker

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.dalveren.app.tracking.trackingv3.PageTracker
import com.dalveren.app.tracking.trackingv3.model.Info
import com.dalveren.app.ui.home.native_home.engine.DSLDataLoader
import com.dalveren.log.LogUtil

object NewUserTracker {

    const val LOG_TAG = "NewUserTrackerUtils"

    /**
     * - voucher_banner
     * - top_visual
     * - welcome_items_see_more
     */
    val shownSectionKeys: MutableSet<String> = mutableSetOf()
    val impressionKeys: MutableSet<String> = mutableSetOf()
    /**
     * Holds the welcome item positions already reported. Because it is a list, duplicate checks
     * scan it linearly, and only clearImpressionState empties it.
     */
    val impressedPositions: MutableList<Int> = mutableListOf()

    /**
     * Resets only the banner and top visual keys; the see-more key has its own reset in
     * removeSeeMoreImpression.
     */
    fun clearBannerImpressions() {
        shownSectionKeys.remove("voucher_banner")
        shownSectionKeys.remove("top_visual")
    }

    fun clearImpressionState() {
        impressionKeys.clear()
        impressedPositions.clear()
    }

    fun removeSeeMoreImpression() {
        shownSectionKeys.remove("welcome_items_see_more")
    }

    fun buildBannerTrackingObject(): JsonObject {
        val trackObj = JsonObject()
        trackObj.addProperty("banner_url", getBannerUrl())
        trackObj.addProperty("layout_id", DSLDataLoader.layoutId)
        return trackObj
    }

    /**
     * Walks the component data through endpoint1, data and banner. Any missing level, or a banner
     * without redirection_url, yields an empty string, which the impression method treats as no
     * banner.
     */
    fun getBannerUrl(): String {
        val endpointData = DSLDataLoader.getComponentData("new_user_zone")
            ?.optJSONObject("endpoint1")
            ?.optJSONObject("data")
        val banner = endpointData?.optJSONObject("banner")
        return banner?.optString("redirection_url") ?: ""
    }

    fun buildWelcomeItemTrackingObject(position: Int): JsonObject {
        val dslDataLoader = DSLDataLoader
        val dataNewUser = dslDataLoader.getComponentData("new_user_zone")
        val itemListJson =
            dataNewUser?.optJSONObject("endpoint1")?.optJSONObject("data")
                ?.optJSONObject("welcome_items")?.getJSONArray("items")
        // position is used directly as the index into items. An index outside the array gives a
        // null itemData, and the ids are then added as null, while a present item without an id
        // yields 0 from optInt.
        val itemData = itemListJson?.optJSONObject(position)

        return JsonObject().apply {
            addProperty("itemid", itemData?.optInt("itemid"))
            addProperty("shopid", itemData?.optInt("shopid"))
            addProperty("location", position)
            addProperty("layout_id", dslDataLoader.layoutId)
        }
    }

    fun trackWelcomeItemImpressions(
        biTrackerV3: PageTracker,
        startPos: Int,
        endPos: Int,
        recyclerView: RecyclerView?
    ) {
        // -1 bounds or a missing RecyclerView mean visibility cannot be judged, so nothing is
        // sent.
        if (recyclerView == null || startPos == -1 || endPos == -1) {
            return
        }
        val visiblePosList =
            RecyclerVisibility.getVisiblePositions(recyclerView, startPos, endPos, true)
        LogUtil.debug(LOG_TAG, "Track impression for $startPos $endPos")
        var shouldTrack = false

        var trackingObjects = mutableListOf<JsonObject>()
        // There is no check against the item count, so every visible, unreported position in the
        // inclusive range is sent. For example, with range 0..3, [0] already impressed and {0,1,2}
        // visible, positions 1 and 2 go out in one batch.
        for (i in startPos..endPos) {
            if (impressedPositions.contains(i)) {
                continue
            }
            if (visiblePosList.contains(i)) {
                trackingObjects.add(buildWelcomeItemTrackingObject(i))
                impressedPositions.add(i)
                shouldTrack = true
            }
        }
        // The builder is created even when nothing qualifies; only the shouldTrack check decides
        // whether a call is made.
        val infoBuilder = Info.InfoBuilder.builder()
            .withPageType("home")
            .withPageSection("new_user_zone")
            .withTargetType("item")
            .withSchemaId("event/home/impression_home_new_user_zone_item")
        if (shouldTrack) {
            LogUtil.debug(LOG_TAG, "Track batch impression $trackingObjects")
            biTrackerV3.trackImpressions(infoBuilder, trackingObjects)
        }
    }

    fun trackSeeMoreClick(biTrackerV3: PageTracker) {
        val trackObj = JsonObject().apply {
            addProperty("layout_id", DSLDataLoader.layoutId)
        }
        biTrackerV3.trackClickWithSchema(
            "see_more_link",
            "new_user_zone",
            trackObj,
            "home",
            "event/home/click_home_new_user_zone_see_more_link"
        )
    }

    fun trackSeeMoreImpression(biTrackerV3: PageTracker) {
        // Each key is one-shot: after a send it stays set, so repeat calls return here until
        // removeSeeMoreImpression runs.
        if (shownSectionKeys.contains("welcome_items_see_more")) {
            return // Already shown
        }
        LogUtil.debug(LOG_TAG, "Track see more link impression")
        val trackObj = JsonObject().apply {
            addProperty("layout_id", DSLDataLoader.layoutId)
        }
        val infoBuilder = Info.InfoBuilder.builder()
            .withTargetType("see_more_link")
            .withPageSection("new_user_zone")
            .withPageType("home")
            .withSchemaId("event/home/impression_home_new_user_zone_see_more_link")
        biTrackerV3.trackImpressions(infoBuilder, listOf(trackObj))
        shownSectionKeys.add("welcome_items_see_more")
    }

    fun trackTopImageClick(biTrackerV3: PageTracker, url: String) {
        // An empty url sends no click.
        if (url.isEmpty()) {
            return
        }
        val trackObj = JsonObject().apply {
            addProperty("url", url)
            addProperty("layout_id", DSLDataLoader.layoutId)
        }
        biTrackerV3.trackClickWithSchema(
            "top_image",
            "new_user_zone",
            trackObj,
            "home",
            "c83ac240-f1b7-4348-940d-dff8c0b474a5"
        )
    }

    fun trackTopVisualImpression(biTrackerV3: PageTracker, url: String) {
        if (shownSectionKeys.contains("top_visual") || url.isEmpty()) {
            return
        }
        LogUtil.debug(LOG_TAG, "Track top visual impression $url")

        val trackObj = JsonObject().apply {
            addProperty("url", url)
            addProperty("layout_id", DSLDataLoader.layoutId)
        }
        // The key is set before the send, so this impression goes out only once even if it is
        // called again with a different url.
        shownSectionKeys.add("top_visual")
        val infoBuilder = Info.InfoBuilder.builder()
            .withTargetType("top_image")
            .withPageSection("new_user_zone")
            .withPageType("home")
            .withSchemaId("77e79d80-8ebc-4a65-aa24-dcb596d64e4b")
        biTrackerV3.trackImpressions(infoBuilder, listOf(trackObj))
    }

    fun trackVoucherBannerClick(biTrackerV3: PageTracker) {
        biTrackerV3.trackClickWithSchema(
            "voucher_banner",
            "new_user_zone",
            buildBannerTrackingObject(),
            "home",
            "event/home/click_home_new_user_zone_voucher_banner",
        )
    }

    fun trackVoucherBannerImpression(biTrackerV3: PageTracker) {
        // The payload is built first because the emptiness check needs the banner url it reads
        // from component data.
        val trackObj = buildBannerTrackingObject()
        val url = trackObj.get("banner_url").asString

        // While the url is empty, neither an impression nor a key is recorded, so a later call
        // made after the data loads can still send it.
        if (shownSectionKeys.contains("voucher_banner") || url.isEmpty()) {
            return
        }
        LogUtil.debug(LOG_TAG, "Track voucher banner impression")
        val infoBuilder = Info.InfoBuilder.builder()
            .withTargetType("voucher_banner")
            .withPageSection("new_user_zone")
            .withPageType("home")
            .withSchemaId("event/home/impression_home_new_user_zone_voucher_banner")
        shownSectionKeys.add("voucher_banner")
        biTrackerV3.trackImpressions(infoBuilder, listOf(trackObj))
    }

    fun trackWelcomeItemClick(biTrackerV3: PageTracker, position: Int) {
        // Uses the same payload as the impression, so its location is the list position.
        val trackingObject = buildWelcomeItemTrackingObject(position)
        LogUtil.debug(LOG_TAG, "Tracking welcome item click $trackingObject")
        biTrackerV3.trackClickWithSchema(
            "item",
            "new_user_zone",
            trackingObject,
            "home",
            "event/home/click_home_new_user_zone_item"
        )
    }
}
