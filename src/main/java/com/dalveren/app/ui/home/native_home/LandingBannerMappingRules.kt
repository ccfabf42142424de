/*
 * Sizes the landing-page banner and reads fields from banner JSON. aspectRatio derives a
 * width-to-height ratio from the screen's pixel width and a bottom reserve, and imageBannerHeight
 * divides the screen width in dp by that ratio. getBanners filters the root's "banners" array down
 * to mobile entries. The per-banner getters return the tall image, the GIF image or the redirect
 * URL, and give an empty string when a value is absent. Nothing is cached: every call recomputes
 * from display metrics, resources or the JSON passed in.
 */
package com.dalveren.app.ui.home.native_home

import android.content.res.Resources
import androidx.annotation.Keep
import com.zalsabex.sdk.helper.ExceptionLogger
import com.dalveren.app.DimenIds
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.react.modules.app.appmanager.AppManagerHelper
import com.dalveren.app.util.theme.ThemeDimensions
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.floor
import kotlin.math.min

@Keep
class LandingBannerMappingRules {

    /**
     * The height is the smaller of two values: floor(width × 0.3333) plus the theme and dimension
     * reserve, or floor(8/15 of the width). For example, at 1080 px with a 40 px reserve,
     * floor(359.96) + 40 = 399, which is less than 576, so the ratio is 1080 / 399 ≈ 2.71.
     */
    val aspectRatio: Double
        get() {
            val metrics = Resources.getSystem().displayMetrics
            val naturalWidth = metrics.widthPixels.toDouble()
            val naturalHeight = naturalWidth * 0.5333333333333333
            val imageHeight = naturalWidth * 0.3333

            val application = ShopeeApplication.get()
            val reserveForBottom =
                ThemeDimensions.instance().extraHeight(application) + application.resources.getDimensionPixelOffset(
                    DimenIds.bannerExtraOffset
                )
            val extraHeight = floor(imageHeight) + reserveForBottom

            val minHeight = min(extraHeight, floor(naturalHeight))
            return naturalWidth / minHeight
        }

    val imageBannerHeight: Double
        get() {
            // For example, 360 dp / 2.71 ≈ 133 dp. The ratio reads the system display metrics,
            // while screenWidth reads the application's metrics.
            return screenWidth / aspectRatio
        }

    val screenWidth: Float
        get() {
            val application = ShopeeApplication.get()
            val displayMetrics = application.resources.displayMetrics
            return displayMetrics.widthPixels / displayMetrics.density
        }

    fun isBannersExist(root: JSONObject): Boolean {
        val banners = root.optJSONArray("banners")
        return banners != null && banners.length() > 0
    }

    /**
     * Entries keep their order, and only those whose "display" object has "mobile" set true
     * survive. Entries with no "display" object, or with a non-object entry, are dropped.
     */
    fun getBanners(root: JSONObject): JSONArray {
        try {
            val oldArray = root.optJSONArray("banners") ?: JSONArray()
            val newArray = JSONArray()

            val lenght = oldArray.length()
            for (i in 0 until lenght) {
                val definition = oldArray.optJSONObject(i)

                if (definition != null) {
                    val displayOn = definition.optJSONObject("display")
                    val showOnMobile = displayOn?.optBoolean("mobile")
                    if (showOnMobile != null && showOnMobile) {
                        newArray.put(newArray.length(), definition)
                    }
                }
            }

            // When nothing passes the filter, a single empty object keeps the result non-empty;
            // only the exception path returns an empty array.
            if (newArray.length() == 0) {
                newArray.put(JSONObject())
            }

            return newArray
        } catch (ex: Exception) {
            ExceptionLogger.logException(ex)
            return JSONArray()
        }
    }

    fun getImageBanner(data: JSONObject): String {
        if (data.has("banner_image_tall")) {
            return data.optString("banner_image_tall")
        } else {
            return ""
        }
    }

    fun getGifImageBanner(data: JSONObject): String {
        var gifUrl: String = ""
        // GIF banners only on devices with at least 2 GB of memory
        if (AppManagerHelper.getTotalMemSize() < 2147483648L) {
            return gifUrl
        }
        if (data.has("banner_image_tall_gif")) {
            gifUrl = data.optString("banner_image_tall_gif")
        }
        return gifUrl
    }

    fun getRedirectionLink(data: JSONObject): String {
        var redirectionLink = ""
        // optString returns an empty string when "url" is missing, so a link object without a URL
        // also yields "".
        val link = data.optJSONObject("navigate_params")
        if (link != null) {
            redirectionLink = link.optString("url")
        }
        return redirectionLink
    }
}
