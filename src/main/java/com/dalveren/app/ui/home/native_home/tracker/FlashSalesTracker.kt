/*
 * Sends analytics events for the flash sale section of the home page through a PageTracker:
 * batched item impressions, item clicks, the section impression and the see-all click. Item
 * payloads are assembled by matching the item id against the flash_sales component data held by
 * DSLDataLoader, and every payload carries that loader's current layoutId. The object keeps one
 * set of already reported positions shared by all callers, so each position is sent at most once
 * until clearTracked empties it.
 */
package com.dalveren.app.ui.home.native_home.tracker

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.dalveren.app.tracking.trackingv3.PageTracker
import com.dalveren.app.tracking.trackingv3.model.Info
import com.dalveren.app.ui.home.native_home.engine.DSLDataLoader
import com.dalveren.app.ui.home.native_home.model.freshsales.FlashSaleData
import com.dalveren.log.LogUtil
import org.json.JSONObject

object FlashSalesTracker {

    const val LOG_TAG = "FlashSalesTrackerUtils"
    /**
     * Keyed by adapter position, not item id: if the list content changes under the same
     * positions, those positions stay marked as reported until clearTracked runs.
     */
    val trackedIndexes = mutableSetOf<Int>()

    fun clearTracked() {
        trackedIndexes.clear()
    }

    /**
     * Used by every batched item impression; clicks instead pass the same section and target
     * strings straight to trackClickWithSchema.
     */
    fun createInfoBuilder(): Info.InfoBuilder {
        return Info.InfoBuilder.builder()
            .withPageType("home")
            .withTargetType("item")
            .withPageSection("flash_sale")
            .withSchemaId("event/home/impression_home_flash_sale_item")
    }

    fun buildItemTrackingObject(data: FlashSaleData, location: Int): JsonObject {
        val flashSaleFeed =
            DSLDataLoader.getComponentData("flash_sales")?.optJSONObject("endpoint1")
                ?.optJSONObject("data")
        val itemBriefList = flashSaleFeed?.optJSONArray("item_brief_list")
        val items = flashSaleFeed?.optJSONArray("items")
        // Both scans run to the end without breaking, so if an item id appears twice the last
        // match wins; a missing feed or array gives zero iterations and leaves the match null.
        var itemGroup: JSONObject? = null
        (0 until (itemBriefList?.length() ?: 0)).forEach { i ->
            val item = itemBriefList?.getJSONObject(i)
            if (item?.optString("itemid") == data.itemId) {
                itemGroup = item
            }
        }
        var itemInfo: JSONObject? = null
        (0 until (items?.length() ?: 0)).forEach { i ->
            val item = items?.getJSONObject(i)
            if (item?.optString("itemid") == data.itemId) {
                itemInfo = item
            }
        }

        return JsonObject().apply {
            addProperty("itemid", data.itemId.toLong())
            addProperty("shopid", data.shopId.toLong())
            // raw_discount is parsed as a double and truncated, so "12.7" becomes 12; a missing or
            // non-numeric value leaves the property null.
            addProperty("discount_percentange", itemInfo?.optString("raw_discount")?.toDoubleOrNull()?.toLong())
            addProperty("location", location)
            // Without a matching brief entry, both recommendation fields fall back to an empty
            // string.
            addProperty("recommendation_algorithm", itemGroup?.optString("from") ?: "")
            addProperty("recommendation_info", itemGroup?.optString("recommendation_info") ?: "")
            addProperty("sale_type", data.flashSaleType)
            addProperty("stock", data.stock)
            addProperty("flash_sale_stock", data.flashSaleStock)
            addProperty("layout_id", DSLDataLoader.layoutId)
        }
    }

    fun trackImpressions(
        biTrackerV3: PageTracker,
        startPos: Int,
        endPos: Int,
        data: List<FlashSaleData>,
        recyclerView: RecyclerView?
    ) {
        // -1 marks an unknown range, and without a RecyclerView visibility cannot be checked, so
        // nothing is sent.
        if (recyclerView == null || startPos == -1 || endPos == -1) {
            return
        }
        val visiblePosList = RecyclerVisibility.getVisiblePositions(
            recyclerView,
            startPos,
            endPos,
            true
        )
        LogUtil.debug(LOG_TAG, "Track impression for $startPos $endPos")
        var shouldTrack = false

        var trackingObjects = mutableListOf<JsonObject>()
        // The range is inclusive, and a position is sent only if it is new, inside the data list
        // and reported visible. For example, with start 2, end 5, {2} already sent, {2,3,4}
        // visible and a data size of 4, only position 3 qualifies, since 4 and 5 fail the size
        // check.
        for (i in startPos..endPos) {
            if (trackedIndexes.contains(i)) {
                continue
            }
            if (i < data.size && visiblePosList.contains(i)) {
                trackingObjects.add(buildItemTrackingObject(data[i], i))
                trackedIndexes.add(i)
                shouldTrack = true
            }
        }
        // All qualifying items go out in one trackImpressions call; an empty batch sends nothing.
        if (shouldTrack) {
            LogUtil.debug(LOG_TAG, "Track batch impression $trackingObjects")
            biTrackerV3.trackImpressions(createInfoBuilder(), trackingObjects)
        }
    }

    fun trackSectionImpression(biTrackerV3: PageTracker) {
        LogUtil.debug(LOG_TAG, "Track flash sale section")
        val infoBuilder = Info.InfoBuilder.builder()
            .withPageType("home")
            .withPageSection("flash_sale")
        val trackObj = JsonObject().apply {
            addProperty("layout_id", DSLDataLoader.layoutId)
        }
        biTrackerV3.trackImpressions(infoBuilder, listOf(trackObj))
    }

    fun trackItemClick(biTrackerV3: PageTracker, data: FlashSaleData, location: Int) {
        val trackObj = buildItemTrackingObject(data, location)
        biTrackerV3.trackClickWithSchema(
            "item",
            "flash_sale",
            trackObj,
            "home",
            "event/home/click_home_flash_sale_item"
        )
    }

    fun trackSeeAllClick(biTrackerV3: PageTracker) {
        LogUtil.debug(LOG_TAG, "Flash sale see all link click")
        val trackObj = JsonObject().apply {
            addProperty("layout_id", DSLDataLoader.layoutId)
        }
        biTrackerV3.trackClickWithSchema(
            "see_all_link",
            "flash_sale",
            trackObj,
            "home",
            "event/home/flash_sale_see_all_click"
        )
    }
}
