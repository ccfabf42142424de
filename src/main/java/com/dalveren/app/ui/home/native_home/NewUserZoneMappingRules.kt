/*
 * Turns one JSON root for a new-user home section into display values (visibility flags, texts,
 * colors, image URLs, links and heights) for the top_visual, banner and welcome_items blocks. Most
 * getters take the root or a single welcome item and read it with opt* calls, so missing keys give
 * empty strings, zero or the fallback colors. Heights come from the screen width in dp divided by
 * an aspect ratio. Welcome items are capped at ten, and the welcome block shows only with at least
 * four. Nothing is stored between calls apart from the two constant color strings.
 */
package com.dalveren.app.ui.home.native_home

import android.util.DisplayMetrics
import androidx.annotation.Keep
import com.zalsabex.sdk.helper.ExceptionLogger
import com.dalveren.app.AppStrings
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.helper.BSCurrencyHelper
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

@Keep
class NewUserZoneMappingRules {
    /**
     * Fallback section background color, returned when banner or welcome_items is missing and
     * passed to colorOrDefault as its default.
     */
    private val DEFAULT_BG_COLOR = "#00000000"

    /**
     * Fallback text color for header and caption colors, used the same way as the background
     * fallback.
     */
    private val DEFAULT_TEXT_COLOR = "#ffffffff"

    private fun unixCurrentTime(): Long {
        return System.currentTimeMillis() / 1_000
    }

    /**
     * Returns welcome_items.items capped at ten entries; a missing welcome_items or items key
     * yields a new empty array.
     */
    fun get10WelcomeItems(root: JSONObject): JSONArray {
        val welcomeItems =
            root.optJSONObject("welcome_items") ?: return JSONArray()
        val items = welcomeItems.optJSONArray("items") ?: JSONArray()
        // Arrays of ten or fewer are returned as the same instance, not copied, so changes by the
        // caller reach the root JSON.
        if (items.length() <= 10) {
            return items
        }
        // Longer arrays are copied by index, e.g. 15 items give a new array holding indices 0
        // through 9.
        val _get10Items = JSONArray()
        for (i in 0 until 10) {
            _get10Items.put(i, items.optJSONObject(i))
        }
        return _get10Items
    }

    /**
     * Converts the display width from pixels to dp by dividing by density, e.g. 1080 px at density
     * 3.0 gives 360.0; the image heights below are based on this value.
     */
    fun getScreenWidth(): Float {
        val shopeeApplication = ShopeeApplication.get()
        val displayMetrics: DisplayMetrics = shopeeApplication.resources.displayMetrics
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
        return dpWidth
    }

    fun getStringSeeMore(): String {
        val _stringSeeMore = ShopeeApplication.get().getString(AppStrings.sp_label_see_more)
        return _stringSeeMore
    }

    fun getVoucherBgImageUrl(root: JSONObject): String {
        val banner =
            root.optJSONObject("banner") ?: return ""
        return if (banner.optString("background_image").isNotEmpty()) {
            MappingRules.buildFileUrl(banner.optString("background_image"))
        } else {
            ""
        }
    }

    /**
     * optString yields an empty string for a missing itemid or shopid, which then appears empty in
     * the query.
     */
    fun getWelcomeAppRL(item: JSONObject): String {
        val productId = item.optString("itemid")
        val shopId = item.optString("shopid")

        return "rn/WELCOME_PACKAGE_PAGE?itemid=${productId}&shopid=${shopId}"
    }

    /**
     * Prefers transparent_background_image over image, and returns an empty string when neither is
     * set.
     */
    fun getWelcomeImageUrl(item: JSONObject): String {
        val transparentBgImage = item.optString("transparent_background_image")
        if (transparentBgImage.isNotEmpty()) {
            return MappingRules.buildFileUrl(transparentBgImage)
        }
        val image = item.optString("image")
        if (image.isNotEmpty()) {
            return MappingRules.buildFileUrl(image)
        }
        return ""
    }

    @Deprecated("Not used, use getWelcomeItemText")
    fun getWelcomeItemCurrency(root: JSONObject, item: JSONObject): String {
        try {
            val welcomeItems =
                root.optJSONObject("welcome_items") ?: return BSCurrencyHelper.getCurrencySymbol(
                        "IDR"
                    ) + " "
            val productCaption =
                welcomeItems.optString("product_caption")
            if (productCaption.isNotEmpty()) {
                val temp = productCaption.split(" ")
                if (temp.size >= 1) {
                    return "${temp[0]} ";
                }
            }
        } catch (exception: Exception) {
            ExceptionLogger.log(exception)
        }
        return BSCurrencyHelper.getCurrencySymbol("IDR") + " "
    }

    /**
     * Copies itemid and shopid as longs into a new object; optLong gives 0 for a missing or
     * non-numeric value.
     */
    fun getWelcomeItemDetails(item: JSONObject): JSONObject {
        val productId = item.optLong("itemid")
        val shopId = item.optLong("shopid")
        return JSONObject().apply {
            put("itemid", productId)
            put("shopid", shopId)
        }
    }

    @Deprecated("Not used, use getWelcomeItemText")
    fun getWelcomeItemPriceNumber(root: JSONObject, item: JSONObject): String {
        val welcomeItems =
            root.optJSONObject("welcome_items") ?: return ""
        val productCaption =
            welcomeItems.optString("product_caption")
        if (productCaption.isNotEmpty()) {
            val temp = productCaption.split(" ")
            if (temp.size > 1) {
                return temp[1];
            }
        }

        val priceMin = item.optLong("price_min")
        if (priceMin > 0L) {
            return BSCurrencyHelper.formatLong(priceMin, "IDR", false)
        } else {
            return BSCurrencyHelper.formatLong(item.optLong("price"), "IDR", false)
        }
    }

    /**
     * A non-empty product_caption on welcome_items overrides the price, so every item shows that
     * same caption; otherwise price_min is formatted when positive, with price as the fallback.
     */
    fun getWelcomeItemText(root: JSONObject, item: JSONObject): String {
        val welcomeItems = root.optJSONObject("welcome_items") ?: return ""
        val welcomeItemCaption =
            welcomeItems.optString("product_caption")
        if (welcomeItemCaption.isNotEmpty()) {
            return welcomeItemCaption
        }
        val priceMin = item.optLong("price_min")
        val priceFormattedText = if (priceMin > 0) {
            BSCurrencyHelper.formatLongAmount(priceMin, "IDR", true, false)
        } else {
            BSCurrencyHelper.formatLongAmount(item.optLong("price"), "IDR", true, false)
        }
        return priceFormattedText
    }

    fun topImageHeight(root: JSONObject): Double {
        val imageRatio = topImageRatio(root)
        try {
            val ratio = imageRatio.toDouble();
            if (ratio > 0) {
                return getScreenWidth() / ratio;
            }
        } catch (exception: Exception) {
            ExceptionLogger.log(exception);
        }
        return 0.0
    }

    fun topImageRatio(root: JSONObject): String {
        val topVisual = root.optJSONObject("top_visual") ?: return ""
        // Defaults to the string "8" when top_visual exists but has no ratio key.
        return topVisual.optString("top_visual_image_ratio", "8")
    }

    /**
     * Returns the raw top_visual_image_url without passing it through buildFileUrl, unlike
     * topImageUrl.
     */
    fun topImageRedirectionLink(root: JSONObject): String {
        val topVisual = root.optJSONObject("top_visual") ?: return ""
        return topVisual.optString("top_visual_image_url")
    }

    fun topImageUrl(root: JSONObject): String {
        val topVisual = root.optJSONObject("top_visual") ?: return ""
        return if (topVisual.optString("top_visual_image").isNotEmpty()) {
            MappingRules.buildFileUrl(topVisual.optString("top_visual_image"))
        } else {
            ""
        }
    }

    /**
     * Visibility depends only on top_visual being present, not on its image URL being non-empty.
     */
    fun topImageVisible(root: JSONObject): Boolean {
        return root.optJSONObject("top_visual") != null;
    }

    /**
     * Uppercases with the device's default locale, so the result can differ between locales; a
     * missing header_text gives an empty string.
     */
    fun voucherHeaderText(root: JSONObject): String {
        val banner =
            root.optJSONObject("banner") ?: return ""
        return banner.optString("header_text").uppercase(Locale.getDefault())
    }

    /**
     * The default is applied twice: optString returns it when the key is missing, and
     * colorOrDefault receives it again as its fallback.
     */
    fun voucherHeaderTextColor(root: JSONObject): String {
        val banner = root.optJSONObject("banner") ?: return DEFAULT_TEXT_COLOR
        return MappingRules.colorOrDefault(
            banner.optString(
                "header_text_color",
                DEFAULT_TEXT_COLOR
            ), DEFAULT_TEXT_COLOR
        )
    }

    /**
     * The ratio comes from the caller, not the JSON; zero or less returns 0.0 without reading the
     * screen width, and an exception from the width lookup is logged and also yields 0.0.
     */
    fun voucherImageHeight(aspectRatio: Double): Double {
        if (aspectRatio > 0) {
            try {
                val screenWidth = getScreenWidth()
                return screenWidth / aspectRatio
            } catch (exception: Exception) {
                ExceptionLogger.log(exception)
            }
        }
        return 0.0
    }

    fun voucherImageUrl(root: JSONObject): String {
        val banner =
            root.optJSONObject("banner") ?: return ""
        return if (banner.optString("banner_image").isNotEmpty()) {
            MappingRules.buildFileUrl(banner.optString("banner_image"))
        } else {
            ""
        }
    }

    fun voucherRedirectionLink(root: JSONObject): String {
        val banner =
            root.optJSONObject("banner") ?: return ""
        return banner.optString("redirection_url", "") ?: ""
    }

    fun voucherSectionBackgroundColor(root: JSONObject): String {
        val banner = root.optJSONObject("banner") ?: return DEFAULT_BG_COLOR
        return MappingRules.colorOrDefault(
            banner.optString(
                "section_background_color",
                DEFAULT_BG_COLOR
            ), DEFAULT_BG_COLOR
        )
    }

    fun voucherVisible(root: JSONObject): Boolean {
        return root.optJSONObject("banner") != null;
    }

    /**
     * Caption color for welcome items, falling back to the text color constant when welcome_items
     * or the key is missing.
     */
    fun welComeProductionCaptionColor(root: JSONObject): String {
        val welcomeItems = root.optJSONObject("welcome_items") ?: return DEFAULT_TEXT_COLOR
        return MappingRules.colorOrDefault(
            welcomeItems.optString(
                "product_caption_color",
                DEFAULT_TEXT_COLOR
            ) ?: DEFAULT_TEXT_COLOR, DEFAULT_TEXT_COLOR
        )
    }

    fun welcomeBackgroundImage(root: JSONObject): String {
        val welcomeItems =
            root.optJSONObject("welcome_items") ?: return ""
        return if (welcomeItems.optString("background_image").isNotEmpty()) {
            MappingRules.buildFileUrl(welcomeItems.optString("background_image"))
        } else {
            ""
        }
    }

    fun welcomeHeaderText(root: JSONObject): String {
        val welcomeItems =
            root.optJSONObject("welcome_items") ?: return ""
        return welcomeItems.optString("header_text").uppercase(Locale.getDefault())
    }

    fun welcomeHeaderTextColor(root: JSONObject): String {
        val welcomeItems = root.optJSONObject("welcome_items") ?: return DEFAULT_TEXT_COLOR
        return MappingRules.colorOrDefault(
            welcomeItems.optString(
                "header_text_color",
                DEFAULT_TEXT_COLOR
            ), DEFAULT_TEXT_COLOR
        )
    }

    fun welcomeSectionBackgroundColor(root: JSONObject): String {
        val welcomeItems = root.optJSONObject("welcome_items") ?: return DEFAULT_BG_COLOR
        return MappingRules.colorOrDefault(
            welcomeItems.optString(
                "section_background_color",
                DEFAULT_BG_COLOR
            ), DEFAULT_BG_COLOR
        )
    }

    /**
     * Needs welcome_items plus at least four items after the ten-item cap, e.g. 3 items hide the
     * block and 25 items, capped to 10, show it.
     */
    fun welcomeVisible(root: JSONObject): Boolean {
        root.optJSONObject("welcome_items") ?: return false;
        return get10WelcomeItems(root).length() >= 4;
    }
}
