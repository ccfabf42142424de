/*
 * Builds analytics payloads for the home page's top visual banner and its featured shop,
 * collection and product sections, and sends them as click or impression events through a
 * PageTracker. Shop, collection and product data is read by position from the "campaign_modules"
 * component held by DSLDataLoader, under endpoint1.data, and every payload carries
 * DSLDataLoader.layoutId. Two sets in the companion object stop impressions from being sent twice,
 * and they are shared by the static functions and the single instance. trackedKeys holds one-off
 * event keys and trackedItems holds category-plus-position keys. Callers reset them through
 * unmarkTracked, clearTrackedKeys and clearTrackedItems before the same impressions can be sent
 * again.
 */
package com.dalveren.app.ui.home.native_home.tracker

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.dalveren.app.tracking.trackingv3.PageTracker
import com.dalveren.app.tracking.trackingv3.model.Info
import com.dalveren.app.ui.home.native_home.engine.DSLDataLoader
import com.dalveren.log.LogUtil

/**
 * The constructor is private, so the only instance is the companion's instance field, and its
 * dedupe state lives in the companion sets, so it lasts for the life of the process.
 */
class FeaturedProductsTracker private constructor() {

    companion object {
        const val TAG = "FeaturedProductsTrackerUtil"

        // Keys of one-off events that were already tracked
        private val trackedKeys = mutableSetOf<String>()

        // Category + position pairs whose impression was already tracked
        private val trackedItems = mutableSetOf<String>()

        /**
         * Exposed as a static field so Java callers reach the single instance without going
         * through Companion.
         */
        @JvmField
        val instance = FeaturedProductsTracker()

        /**
         * Clicks are not deduplicated: each call sends one event with the redirect URL, image hash
         * and layout id.
         */
        @JvmStatic
        fun trackTopVisualClick(
            biTrackerV3: PageTracker,
            appUrl: String,
            imgUrl: String,
        ) {
            LogUtil.d(TAG, "Track top visual image click with appUrl=$appUrl")
            val jsonObject = JsonObject().apply {
                addProperty("redirect_url", appUrl)
                // substringAfter keeps everything after the first slash, so "a/b/c.png" becomes
                // "b/c.png", and a URL with no slash is kept whole.
                addProperty("image_hash", imgUrl.substringAfter("/"))
                addProperty("layout_id", DSLDataLoader.layoutId)
            }
            biTrackerV3.trackClickWithSchema(
                "top_visual_image",
                "top_visual",
                jsonObject,
                "home",
                "a0fd0d21-cbcb-43c9-a359-8d7eddf18dc3",
            )
        }

        @JvmStatic
        fun trackTopVisualImpression(
            biTrackerV3: PageTracker,
            appUrl: String,
            imgUrl: String,
        ) {
            // This uses one fixed key in trackedKeys, so the banner impression is sent at most
            // once until clearTrackedKeys or unmarkTracked removes that key.
            if (trackedKeys.contains("home_campaign_top_visual_image_impression")) {
                return
            }
            // The key is recorded before the tracker is called, so the impression is not sent
            // again on a later call whatever the send does.
            trackedKeys.add("home_campaign_top_visual_image_impression")
            LogUtil.d(TAG, "Track top visual image impression with appUrl=$appUrl")
            val jsonObject = JsonObject().apply {
                addProperty("redirect_url", appUrl)
                addProperty("image_hash", imgUrl.substringAfter("/"))
                addProperty("layout_id", DSLDataLoader.layoutId)
            }
            biTrackerV3.trackImpressions(
                Info.InfoBuilder.builder()
                    .withPageType("home")
                    .withSchemaId("dc65f041-656a-46b3-8979-1cedba9c8ed5")
                    .withTargetType("top_visual_image")
                    .withPageSection("top_visual"),
                listOf(jsonObject),
            )
        }
    }

    /**
     * This removes any key from trackedKeys, not only category names. Event names from
     * trackSeeMoreLinkImpression and the top visual key are removed the same way, and the next
     * impression call for that key then sends again.
     */
    fun unmarkTracked(category: String) {
        trackedKeys.remove(category)
    }

    /**
     * This empties the category-plus-position keys, so every list item can log its impression
     * again the next time it comes into range.
     */
    fun clearTrackedItems() {
        trackedItems.clear()
    }

    fun clearTrackedKeys() {
        trackedKeys.clear()
    }

    /**
     * Returns null when the shops array is absent or position is not below its length. For
     * example, with 3 shops, position 3 gives null and position 2 gives a payload with location 2.
     */
    fun buildBrandProductData(position: Int): JsonObject? {
        val campaignModules = DSLDataLoader.getComponentData("campaign_modules")
        val shops = campaignModules
            ?.optJSONObject("endpoint1")
            ?.optJSONObject("data")
            ?.optJSONObject("featured_shops")
            ?.optJSONArray("shops")

        // A negative position passes this check. optJSONObject then finds no object at that index,
        // so each field read through shop?. is null, while the string fields fall back to "" and
        // location and layout_id are still set.
        return if (shops != null && position < shops.length()) {
            val shop = shops.optJSONObject(position)
            JsonObject().apply {
                // shopid is read with optInt here, so a missing id becomes 0. The product payload
                // instead reads shopid as a string.
                addProperty("shopid", shop?.optInt("shopid"))
                addProperty("location", position)
                addProperty("recommendation_algorithm", shop?.optString("from") ?: "")
                addProperty("recommendation_info", shop?.optString("recommendation_info") ?: "")
                addProperty("layout_id", DSLDataLoader.layoutId)
            }
        } else {
            null
        }
    }

    /**
     * Follows the same contract as buildBrandProductData. It returns null when there is no
     * collections array or the position is out of range, and otherwise it returns a payload keyed
     * by collection_id and collection_name.
     */
    fun buildCollectionData(position: Int): JsonObject? {
        val campaignModules = DSLDataLoader.getComponentData("campaign_modules")
        // Like the other lookups, "collections" is read with optJSONArray. It gives null
        // when featured_collections exists but has no such array.
        val collections = campaignModules
            ?.optJSONObject("endpoint1")
            ?.optJSONObject("data")
            ?.optJSONObject("featured_collections")
            ?.optJSONArray("collections")

        return if (collections != null && position < collections.length()) {
            val collection = collections.optJSONObject(position)
            JsonObject().apply {
                addProperty("collection_id", collection?.optInt("collection_id"))
                addProperty("collection_name", collection?.optString("collection_name"))
                addProperty("location", position)
                addProperty("recommendation_algorithm", collection?.optString("from") ?: "")
                addProperty("recommendation_info", collection?.optString("recommendation_info") ?: "")
                addProperty("layout_id", DSLDataLoader.layoutId)
            }
        } else {
            null
        }
    }

    /**
     * Returns null when the position is at or past the item count. Otherwise it flattens one
     * product's fields into a payload, with its position stored as location.
     */
    fun buildProductData(position: Int): JsonObject? {
        val campaignModules = DSLDataLoader.getComponentData("campaign_modules")
        // "data" and "featured_products" use optJSONObject. A missing key gives null
        // instead of throwing.
        val products = campaignModules
            ?.optJSONObject("endpoint1")
            ?.optJSONObject("data")
            ?.optJSONObject("featured_products")
            ?.getJSONArray("items")

        return if (products != null && position < products.length()) {
            val product = products.optJSONObject(position)
            // Only the bit with value 2 of flag is tested. flag 6 gives 6 and 2 = 2, which is
            // true, and flag 5 gives 0, which is false; a null product gives false.
            val hasFreeShipping = product?.let { (it.optInt("flag") and 2) == 2 } ?: false
            JsonObject().apply {
                // shopid and itemid are sent as strings from optString, unlike the numeric shopid
                // in the brand payload.
                addProperty("shopid", product?.optString("shopid"))
                addProperty("itemid", product?.optString("itemid"))
                addProperty("likes", product?.optInt("liked_count"))
                addProperty(
                    "rating",
                    product?.optJSONObject("item_rating")?.optInt("rating_star"),
                )
                addProperty("discount_percentage", product?.optInt("raw_discount"))
                addProperty("free_shipping", hasFreeShipping)
                addProperty("is_preferred", product?.optBoolean("shopee_verified"))
                addProperty("is_mall", product?.optBoolean("is_official_shop"))
                addProperty("location", position)
                addProperty("recommendation_algorithm", product?.optString("from") ?: "")
                addProperty(
                    "recommendation_info",
                    product?.optJSONObject("item_lite")
                        ?.optString("info"),
                )
                addProperty("labelid", product?.optString("label_id"))
                addProperty("layout_id", DSLDataLoader.layoutId)
            }
        } else {
            null
        }
    }

    /**
     * Sends one batched impression for positions start through end inclusive that have not been
     * tracked yet, and sends nothing when start is greater than end.
     */
    fun trackCollectionOrBrandImpressions(
        biTrackerV3: PageTracker,
        start: Int,
        end: Int,
        category: String,
    ) {
        LogUtil.d(TAG, "Track impression for $category, $start $end")
        val targetType: String
        val trackingSchema: String
        val pageSection: String
        // For any category other than the two handled, the strings stay empty. But the item
        // builder below also yields null for such a category, so no event is sent.
        when (category) {
            "brand_products" -> {
                pageSection = "hot_brand"
                targetType = "shop"
                trackingSchema = "event/home/impression_home_hot_brand_shop"
            }
            "collection_products" -> {
                pageSection = "hot_collection"
                targetType = "collection"
                trackingSchema = "event/home/impression_home_hot_collection_collection"
            }
            else -> {
                pageSection = ""
                targetType = ""
                trackingSchema = ""
            }
        }
        var hasNewItems = false
        val itemsList = mutableListOf<JsonObject>()
        for (index in start..end) {
            // The dedupe key is the category name joined to the index, for example
            // "collection_products4".
            if (!trackedItems.contains("$category$index")) {
                val item = when (category) {
                    "brand_products" -> buildBrandProductData(index)
                    "collection_products" -> buildCollectionData(index)
                    else -> null
                }
                if (item != null) {
                    itemsList.add(item)
                    // Only positions whose data was actually built are marked. A position past the
                    // loaded data stays unmarked and can still be tracked once the data arrives.
                    trackedItems.add("$category$index")
                    hasNewItems = true
                }
            }
        }
        // All new items from this call go out together in one trackImpressions call, and a call
        // that finds nothing new sends nothing.
        if (hasNewItems) {
            LogUtil.d(TAG, "Track impression data for $pageSection -> $itemsList")
            biTrackerV3.trackImpressions(
                Info.InfoBuilder.builder()
                    .withTargetType(targetType)
                    .withPageType("home")
                    .withSchemaId(trackingSchema)
                    .withPageSection(pageSection),
                itemsList,
            )
        }
    }

    /**
     * A start or end of -1 is treated as having no range, and a null RecyclerView also skips
     * tracking entirely.
     */
    fun trackProductImpressions(
        biTrackerV3: PageTracker,
        start: Int,
        end: Int,
        category: String,
        recyclerView: RecyclerView?,
    ) {
        if (recyclerView == null || start == -1 || end == -1) {
            return
        }
        // Positions in the range are further filtered by RecyclerVisibility.getVisiblePositions,
        // so an index is tracked only if that call returns it.
        val visibleIndices = RecyclerVisibility.getVisiblePositions(recyclerView, start, end, true)
        LogUtil.d(TAG, "Track impression for $category, $start $end")
        var hasNewItems = false
        val itemsList = mutableListOf<JsonObject>()
        for (index in start..end) {
            // category only forms the dedupe key. The payload is always built from featured
            // products and sent under the hot_product section, whatever category is passed.
            if (!trackedItems.contains("$category$index") && visibleIndices.contains(index)) {
                val item = buildProductData(index)
                if (item != null) {
                    itemsList.add(item)
                    trackedItems.add("$category$index")
                    hasNewItems = true
                }
            }
        }
        if (hasNewItems) {
            LogUtil.d(TAG, "Track impression data for hot_product -> $itemsList")
            biTrackerV3.trackImpressions(
                Info.InfoBuilder.builder()
                    .withTargetType("item")
                    .withPageType("home")
                    .withSchemaId("event/home/impression_home_hot_product_item")
                    .withPageSection("hot_product"),
                itemsList,
            )
        }
    }

    /**
     * See-more card clicks are not deduplicated. An unknown category is still sent, with an empty
     * page section and schema.
     */
    fun trackSeeMoreCardClick(biTrackerV3: PageTracker, category: String) {
        val pageSection: String
        val trackingSchema: String
        when (category) {
            "brand_products" -> {
                pageSection = "hot_brand"
                trackingSchema = "event/home/click_home_hot_brand_see_more_card"
            }
            "collection_products" -> {
                pageSection = "hot_collection"
                trackingSchema = "event/home/click_home_hot_collection_see_more_card"
            }
            "home_campaign_featured_products" -> {
                pageSection = "hot_product"
                trackingSchema = "event/home/click_home_hot_product_see_more_card"
            }
            else -> {
                pageSection = ""
                trackingSchema = ""
            }
        }
        LogUtil.d(TAG, "Track card click for $pageSection")
        biTrackerV3.trackClickWithSchema(
            "see_more_card",
            pageSection,
            JsonObject().apply { addProperty("layout_id", DSLDataLoader.layoutId) },
            "home",
            trackingSchema,
        )
    }

    /**
     * The category string itself is the key in trackedKeys, the same set used by the see-more link
     * events and the top visual banner, so unmarkTracked(category) allows this impression again.
     */
    fun trackSeeMoreCardImpression(biTrackerV3: PageTracker, category: String) {
        if (trackedKeys.contains(category)) {
            return
        }
        val pageSection: String
        val trackingSchema: String
        when (category) {
            "brand_products" -> {
                pageSection = "hot_brand"
                trackingSchema = "event/home/impression_home_hot_brand_see_more_card"
            }
            "collection_products" -> {
                pageSection = "hot_collection"
                trackingSchema = "event/home/impression_home_hot_collection_see_more_card"
            }
            "home_campaign_featured_products" -> {
                pageSection = "hot_product"
                trackingSchema = "event/home/impression_home_hot_product_see_more_card"
            }
            else -> {
                pageSection = ""
                trackingSchema = ""
            }
        }
        // An unknown category is also recorded and sent, with an empty section and schema, so it
        // too fires only once.
        trackedKeys.add(category)
        LogUtil.d(TAG, "Track card impression for $pageSection")
        biTrackerV3.trackImpressions(
            Info.InfoBuilder.builder()
                .withPageType("home")
                .withSchemaId(trackingSchema)
                .withTargetType("see_more_card")
                .withPageSection(pageSection),
            listOf(JsonObject().apply { addProperty("layout_id", DSLDataLoader.layoutId) }),
        )
    }

    /**
     * The lateinit values are read only when itemData is non-null. That happens only inside one of
     * the three matched branches, so an unknown category sends nothing and never reads an unset
     * lateinit.
     */
    fun trackItemClick(biTrackerV3: PageTracker, category: String, position: Int) {
        lateinit var targetType: String
        lateinit var pageSection: String
        lateinit var trackingSchema: String
        var itemData: JsonObject? = null
        when (category) {
            "brand_products" -> {
                pageSection = "hot_brand"
                targetType = "shop"
                trackingSchema = "event/home/click_home_hot_brand_shop"
                itemData = buildBrandProductData(position)
            }
            "collection_products" -> {
                pageSection = "hot_collection"
                targetType = "collection"
                trackingSchema = "event/home/click_home_hot_collection_collection"
                itemData = buildCollectionData(position)
            }
            "home_campaign_featured_products" -> {
                pageSection = "hot_product"
                targetType = "item"
                trackingSchema = "event/home/click_home_hot_product_item"
                itemData = buildProductData(position)
            }
        }
        // A position outside the loaded data gives a null payload, and the click is then dropped
        // silently.
        if (itemData != null) {
            LogUtil.d(TAG, "Track click data for $pageSection -> $itemData")
            biTrackerV3.trackClickWithSchema(
                targetType,
                pageSection,
                itemData,
                "home",
                trackingSchema,
            )
        }
    }

    /**
     * This adds layout_id to the caller's own trackObj, so the change is visible after the call.
     * These clicks are not deduplicated, and an unknown event name is sent with empty target,
     * section and schema.
     */
    fun trackSeeMoreLinkClick(biTrackerV3: PageTracker, event: String, trackObj: JsonObject) {
        trackObj.addProperty("layout_id", DSLDataLoader.layoutId)
        lateinit var targetType: String
        lateinit var pageSection: String
        lateinit var trackingSchema: String
        when (event) {
            "featured_brand_see_more_click" -> {
                targetType = "see_more_link"
                pageSection = "hot_brand"
                trackingSchema = "event/home/click_home_hot_brand_see_more_link"
            }
            "featured_collection_see_more_click" -> {
                targetType = "see_more_link"
                pageSection = "hot_collection"
                trackingSchema = "event/home/click_home_hot_collection_see_more_link"
            }
            "featured_product_see_more_click" -> {
                targetType = "see_more_link"
                pageSection = "hot_product"
                trackingSchema = "event/home/click_home_hot_product_see_more_link"
            }
            else -> {
                targetType = ""
                pageSection = ""
                trackingSchema = ""
            }
        }
        LogUtil.d(TAG, "Track click for see more $pageSection $trackObj")
        biTrackerV3.trackClickWithSchema(
            targetType,
            pageSection,
            trackObj,
            "home",
            trackingSchema,
        )
    }

    /**
     * The event name is the dedupe key, and trackObj is changed only when the impression has not
     * already been tracked.
     */
    fun trackSeeMoreLinkImpression(biTrackerV3: PageTracker, event: String, trackObj: JsonObject) {
        if (trackedKeys.contains(event)) {
            return
        }
        trackObj.addProperty("layout_id", DSLDataLoader.layoutId)
        lateinit var targetType: String
        lateinit var pageSection: String
        lateinit var trackingSchema: String
        when (event) {
            "featured_brand_see_more_impression" -> {
                targetType = "see_more_link"
                pageSection = "hot_brand"
                trackingSchema = "event/home/impression_home_hot_brand_see_more_link"
            }
            "featured_collection_see_more_impression" -> {
                targetType = "see_more_link"
                pageSection = "hot_collection"
                trackingSchema = "event/home/impression_home_hot_collection_see_more_link"
            }
            "featured_product_see_more_impression" -> {
                targetType = "see_more_link"
                pageSection = "hot_product"
                trackingSchema = "event/home/impression_home_hot_product_see_more_link"
            }
            else -> {
                targetType = ""
                pageSection = ""
                trackingSchema = ""
            }
        }
        // Recorded before sending, like the other one-off impressions, and an unknown event name
        // is recorded as well.
        trackedKeys.add(event)
        LogUtil.d(TAG, "Track impression for see more $pageSection $trackObj")
        biTrackerV3.trackImpressions(
            Info.InfoBuilder.builder()
                .withPageSection(pageSection)
                .withSchemaId(trackingSchema)
                .withPageType("home")
                .withTargetType(targetType),
            listOf(trackObj),
        )
    }
}
