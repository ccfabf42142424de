/*
 * Builds JSON payloads for home-page banners from component data held by DSLDataLoader, and sends
 * click and impression events for them through a PageTracker. Landing banners are picked by their
 * index in the "landing_page_banners" banner array. Skinny banners all come from the first entry
 * of "skinny_banners" and are indexed inside its own "data" array. Impressions are deduplicated
 * through one shared in-memory set, so the same banners are reported again only after
 * clearImpressions runs.
 */
package com.dalveren.app.ui.home.native_home.tracker

import com.google.gson.JsonObject
import com.dalveren.app.tracking.trackingv3.PageTracker
import com.dalveren.app.tracking.trackingv3.model.Info
import com.dalveren.app.ui.home.native_home.engine.DSLDataLoader
import com.dalveren.log.LogUtil

object BannerTracker {

    val TAG = "BannerTrackerUtils"

    /**
     * Landing banners are keyed by their id as a string, and the whole skinny group by the literal
     * "skinny_banner".
     */
    val impressedBanners = mutableSetOf<String>()

    /**
     * After this, every banner counts as unseen, so the next impression call for each one sends an
     * event again.
     */
    fun clearImpressions() {
        impressedBanners.clear()
    }

    // Intentionally empty.
    @JvmStatic
    fun setFlag(flag: Boolean) {

    }

    /**
     * Returns null if any object or array along the path is missing; a banner object without a
     * numeric "id" yields 0 through optInt.
     */
    fun getLandingBannerId(location: Int): Int? {
        val landingBanners = DSLDataLoader
            .getComponentData("landing_page_banners")

        return landingBanners
            ?.optJSONObject("endpoint1")
            ?.optJSONObject("data")
            ?.optJSONArray("banners")
            ?.optJSONObject(location)?.optInt("id")
    }

    /**
     * The id always comes from skinny banner 0, while location selects only the url entry. Missing
     * data gives null values, which Gson stores as JsonNull, so every key is still present.
     */
    fun buildSkinnyBannerInfo(location: Int): JsonObject {
        val skinnyBanners = DSLDataLoader
            .getComponentData("skinny_banners")
        val skinnyBanner = skinnyBanners
            ?.optJSONObject("endpoint1")
            ?.optJSONObject("data")
            ?.optJSONArray("banners")
            ?.optJSONObject(0)
        val bannerId = skinnyBanner?.optInt("id")
        val pageData = skinnyBanner?.optJSONArray("data")
            ?.optJSONObject(location)
        val bannerUrl = pageData
            ?.optString("url")

        val bannerInfoJson = JsonObject().apply {
            addProperty("banner_id", bannerId)
            addProperty("banner_url", bannerUrl)
            addProperty("location", location)
            addProperty("layout_id", DSLDataLoader.layoutId)
        }

        return bannerInfoJson
    }

    fun buildLandingBannerInfo(location: Int): JsonObject {
        val landingBanners = DSLDataLoader
            .getComponentData("landing_page_banners")
        val landingBanner = landingBanners
            ?.optJSONObject("endpoint1")
            ?.optJSONObject("data")
            ?.optJSONArray("banners")
            ?.optJSONObject(location)
        val bannerId = landingBanner?.optInt("id")
        val bannerParams = landingBanner?.optJSONObject("navigate_params")
        val bannerUrl = bannerParams?.optString("url")
        // isNull is true for an absent key as well as an explicit JSON null, so both leave
        // smartBannerId null. Only a present id pulls group_id: for example, "abc" with group_id 7
        // gives group 7, and otherwise the group is null.
        val smartBannerId = landingBanner?.takeUnless { it.isNull("smart_banner_request_id") }
            ?.optString("smart_banner_request_id")
        val smartGroupId =
            if (smartBannerId != null) landingBanner?.optInt("group_id") else null

        val bannerInfoJson = JsonObject().apply {
            addProperty("banner_id", bannerId)
            addProperty("banner_url", bannerUrl)
            addProperty("location", location)
            addProperty("smart_banner_id", smartBannerId)
            addProperty("smart_banner_group", smartGroupId)
            addProperty("layout_id", DSLDataLoader.layoutId)
        }

        return bannerInfoJson
    }

    fun trackBannerClick(
        biTrackerV3: PageTracker,
        location: Int
    ) {
        biTrackerV3.trackClickWithSchema(
            "banner",
            "",
            buildLandingBannerInfo(location),
            "home",
            "event/home/banner_click"
        )
    }

    fun trackBannerImpression(
        biTrackerV3: PageTracker,
        location: Int
    ) {
        // When no id is found, nothing is sent or recorded. A banner lacking "id" is keyed as "0".
        val bannerId = getLandingBannerId(location)
        if (bannerId == null) return
        if (!impressedBanners.contains(bannerId.toString())) {
            val info = Info.InfoBuilder.builder()
                .withPageType("home")
                .withTargetType("banner")
                .withSchemaId("event/home/banner_impression")
            // The payload is built twice, once for the log and once for the event.
            LogUtil.debug(TAG, "Track impression for banner ${buildLandingBannerInfo(location)}")
            biTrackerV3.trackImpressions(info, listOf(buildLandingBannerInfo(location)))
            impressedBanners.add(bannerId.toString())
        }
    }

    fun trackSkinnyBannerImpressions(
        biTrackerV3: PageTracker,
        dslSkinnyBannerData: Int
    ) {
        // All skinny banners are reported as one batch, once until the set is cleared.
        if (impressedBanners.contains("skinny_banner")) return

        val targets: MutableList<JsonObject> = ArrayList()

        // The count sets how many locations are reported: 3 gives 0, 1 and 2. A count of 0 still
        // sends an empty batch and marks the group as seen.
        for (i in 0 until dslSkinnyBannerData) {
            val bannerInfoJson: JsonObject = buildSkinnyBannerInfo(i)
            targets.add(bannerInfoJson)
        }

        val info = Info.InfoBuilder.builder()
            .withPageType("home")
            .withTargetType("skinny_banner")
            .withSchemaId("event/home/skinny_banner_impression")
        LogUtil.debug(TAG, "Tracking skinny banner: $targets")
        biTrackerV3.trackImpressions(info, targets)
        impressedBanners.add("skinny_banner")
    }

    fun trackSkinnyBannerClick(
        biTrackerV3: PageTracker,
        location: Int
    ) {
        // Clicks skip the impression set, so every click is sent.
        biTrackerV3.trackClickWithSchema(
            "skinny_banner",
            "",
            buildSkinnyBannerInfo(location),
            "home",
            "event/home/skinny_banner_click"
        )
    }

}
