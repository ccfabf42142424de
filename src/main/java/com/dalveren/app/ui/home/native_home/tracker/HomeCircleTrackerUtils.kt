/*
 * Reports home-circle impressions and clicks to a PageTracker. Both paths build property objects
 * holding a display name, the position, a banner id read from the loaded "home_squares" component
 * and the layout id. trackedImpressions is shared state that persists across calls, so each
 * position is reported at most once until clearImpressions empties it.
 */
package com.dalveren.app.ui.home.native_home.tracker

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.tracking.trackingv3.PageTracker
import com.dalveren.app.tracking.trackingv3.model.Info
import com.dalveren.app.ui.home.native_home.cell.HomeSquareCell
import com.dalveren.app.ui.home.native_home.engine.DSLDataLoader
import com.dalveren.log.LogUtil
import org.json.JSONObject

object HomeCircleTrackerUtils {

    const val TAG = "HomeCircleTrackerUtils"

    val trackedImpressions = mutableSetOf<Int>()

    /**
     * Call this when positions should count as new again; until then trackImpressions skips every
     * position already in the set.
     */
    fun clearImpressions() {
        trackedImpressions.clear()
    }

    fun getBannerId(position: Int): Int {
        // Reads endpoint1.data.banners[position].id from the component JSON. A missing component,
        // path or entry gives 0.
        val squarePath = "endpoint1"
        DSLDataLoader.getComponentData(componentId = "home_squares")?.let {
            val squareData = it?.optJSONObject(squarePath)?.optJSONObject("data")
            val squareDataArray = squareData?.optJSONArray("banners")
            return (squareDataArray?.opt(position) as JSONObject?)?.optInt("id") ?: 0
        }
        return 0
    }

    fun createInfoBuilder(): Info.InfoBuilder {
        return Info.InfoBuilder.builder()
            .withPageType("home")
            .withTargetType("home_circle")
            .withSchemaId("event/home/home_circles_impression")
    }

    /**
     * Click properties take the display name as given, while impression properties localize it
     * from the cell's title data.
     */
    fun buildClickProperties(position: Int, displayName: String): JsonObject {
        var props = JsonObject().apply {
            addProperty("display_name", displayName)
            addProperty("location", position)
            addProperty("banner_id", getBannerId(position))
            addProperty("layout_id", DSLDataLoader.layoutId)
        }

        return props
    }

    fun buildImpressionProperties(data: HomeSquareCell.HomeSquareData, position: Int): JsonObject {
        var props = JsonObject().apply {
            // display_name can be null when localizeTitle finds no title.
            addProperty("display_name", HomeCirclesLangUtils.localizeTitle(data.title))
            addProperty("location", position)
            addProperty("banner_id", getBannerId(position))
            addProperty("layout_id", DSLDataLoader.layoutId)
        }

        return props
    }

    fun trackImpressions(biTrackerV3: PageTracker, first: Int, last: Int, data: List<HomeSquareCell.HomeSquareData>, recyclerViewBase: RecyclerView?) {
        if (recyclerViewBase == null || first == -1 || last == -1) {
            return
        }

        val visibility = RecyclerVisibility.getVisiblePositions(recyclerViewBase, first, last, true)

        LogUtil.debug(TAG, "Track impression for $first $last")

        var needToUpload = false
        val impressions = ArrayList<JsonObject>()
        // Example: with first 0, last 4, three data items, trackedImpressions {0} and visible
        // positions {0,1,2,3}, positions 1 and 2 are sent. Position 3 is visible but has no data,
        // and 4 is not visible.
        for (i in first..last) {
            if (!trackedImpressions.contains(i) && i < data.size) { // Impression for first time
                if (visibility.contains(i)) {
                    impressions.add(buildImpressionProperties(data[i], i))
                    trackedImpressions.add(i)
                    needToUpload = true
                }
            }
        }

        // All new positions go in one batch, and nothing is sent when none are new.
        if (needToUpload) {
            LogUtil.debug(TAG, "Track batch impression $impressions")
            biTrackerV3.trackImpressions(createInfoBuilder(), impressions)
        }
    }

    fun trackClick(biTrackerV3: PageTracker, position: Int, displayName: String) {
        LogUtil.debug(TAG, "Track click for home circle")
        biTrackerV3.trackClickWithSchema(
            "home_circle",
            "",
            buildClickProperties(position, displayName),
            "home",
            "event/home/home_circles_click"
        )
    }

    object HomeCirclesLangUtils {

        /**
         * Keys are device language codes and values are the keys looked up in title maps; for
         * example, "zh-Hant" reads the "zhHant" title.
         */
        val langCodeMap = object: HashMap<String, String>() {
            init {
                put("en", "en")
                put("ms-my", "ms_my")
                put("th", "th")
                put("id", "id")
                put("vi", "vi")
                put("zh-Hant", "zhHant")
                put("zh-Hans","zhHans")
            }
        }

        /**
         * Falls back to "default" when the language is unmapped or has no title. Returns null when
         * "default" is also absent, or when there is no title data.
         */
        fun localizeTitle(titleData: Map<String, String>?): String? {
            titleData ?: return null
            val language = ShopeeApplication.get().component.deviceStore().language
            // Example: with language "ms-my", the title under "ms_my" is used if present,
            // otherwise the one under "default".
            val title = if (langCodeMap.containsKey(language) && titleData.containsKey(langCodeMap[language])) {
                titleData[langCodeMap[language]]
            } else {
                titleData["default"]
            }

            return title
        }
    }
}
