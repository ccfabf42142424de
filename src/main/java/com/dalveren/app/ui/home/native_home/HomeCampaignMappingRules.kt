/*
 * Maps a campaign home-section JSON payload to the values a view binds: image URLs and heights,
 * section colors, header texts, item routes and trimmed item lists. Public methods take either the
 * root object or one item from a list these methods returned, and read it with org.json opt*
 * calls, so a missing key gives a fallback rather than an exception. The list getters and route
 * getters work as a pair: get10* may append a card holding only an appUrl key, and each
 * get*ItemAppRl spots that one-key shape and returns the see-more link instead of an item route.
 * Beyond two constant color fallbacks the class keeps no state.
 */
package com.dalveren.app.ui.home.native_home

import androidx.annotation.Keep
import com.zalsabex.sdk.helper.ExceptionLogger
import com.dalveren.app.AppStrings
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.helper.BSCurrencyHelper
import com.dalveren.app.helper.CompactCurrencyHelper
import com.dalveren.app.helper.CurrencyAmountBuilder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import kotlin.math.roundToInt

@Keep
class HomeCampaignMappingRules {
    /**
     * Fallback colors, used when a section object is missing and also passed to
     * MappingRules.colorOrDefault as its default.
     */
    private val DEFAULT_BG_COLOR = "#00000000"
    private val DEFAULT_TEXT_COLOR = "#ffffffff"

    /**
     * Builds the percent-off label by putting the formatted number plus a symbol into the
     * sp_discount_percentage_off string. stripTrailingZeros followed by toPlainString turns 15.0
     * into "15" and 10.0 into "10" rather than "1E+1". The comparison of the two distinct literals
     * is always false, so the symbol is always "%".
     */
    private fun formatDiscountPercentage(discountPercentage: Double): String {
        val context = ShopeeApplication.get()
        return context.getString(
            AppStrings.sp_discount_percentage_off,
            "${formatPercentageDiscount(discountPercentage).toBigDecimal().stripTrailingZeros().toPlainString()}${if ("VN" == "TW") context.getString(AppStrings.sp_discount_symbol) else "%"}",
        )
    }

    /**
     * Wraps the voucher amount in a builder set to show the currency symbol, then puts the scaled
     * form into the sp_discount_value_off string.
     */
    private fun formatDiscountValue(discountValue: Double): String {
        val amount = CurrencyAmountBuilder()
        amount.amount = discountValue
        amount.setWithCurrencySymbol(true)
        return ShopeeApplication.get().getString(
            AppStrings.sp_discount_value_off,
            CompactCurrencyHelper.formatAmountScaled(amount),
        )
    }

    /**
     * Finite inputs pass through unchanged. Infinite or NaN inputs become 10.0 when the device
     * language is zh-Hant, since (100 - 0.0).roundToInt() is 100 and 100 / 10.0 is 10.0, and 0.0
     * for every other language.
     */
    private fun formatPercentageDiscount(percentageNum: Double): Double {
        if (percentageNum.isInfinite() || percentageNum.isNaN()) {
            return if (ShopeeApplication.get().component.deviceStore().getLanguage() == "zh-Hant") {
                (100 - 0.0).roundToInt() / 10.0
            } else {
                0.0.roundToInt().toDouble()
            }
        }
        return percentageNum
    }

    /**
     * True when at least two of the three featured lists hold four or more entries; a missing
     * section or list counts as length 0 through the elvis, which binds tighter than >=. Products
     * 5, collections 4, shops 0 gives true; products 5 alone gives false.
     */
    private fun isTwoRow(rootData: JSONObject): Boolean {
        val hasFeaturedProducts = rootData.optJSONObject("featured_products")?.optJSONArray("items")?.length() ?: 0 >= 4
        val hasFeaturedCollections = rootData.optJSONObject("featured_collections")?.optJSONArray("collections")?.length() ?: 0 >= 4
        val hasFeaturedShops = rootData.optJSONObject("featured_shops")?.optJSONArray("shops")?.length() ?: 0 >= 4
        return (hasFeaturedProducts && hasFeaturedCollections) ||
            (hasFeaturedProducts && hasFeaturedShops) ||
            (hasFeaturedCollections && hasFeaturedShops) ||
            (hasFeaturedProducts && hasFeaturedCollections && hasFeaturedShops)
    }

    /**
     * Height in dp is the screen width in dp divided by image_ratio (width over height). At 360 dp
     * and a ratio of 2.0 this gives 180.0. A missing, zero or negative ratio leaves 0.0.
     */
    fun bottomImageHeight(data: JSONObject): Double {
        var height = 0.0
        data.optJSONObject("campaign_bottom_visual")?.optJSONObject("data")?.let {
            val bottomImageRatio = it.optDouble("image_ratio", 0.0)
            if (bottomImageRatio > 0) {
                height = getScreenWidth() / bottomImageRatio
            }
        }
        return height
    }

    /**
     * Checks only that the campaign_bottom_visual object exists, not whether it carries a data
     * object or an image URL.
     */
    fun bottomImageVisible(data: JSONObject): Boolean {
        return data.optJSONObject("campaign_bottom_visual") != null
    }

    /**
     * A see-more card needs at least ten collections and a usable link. get10FeaturedCollection
     * relies on this to decide whether to append its eleventh entry.
     */
    fun enableSeeMoreCardFeaturedCollection(root: JSONObject): Boolean {
        return (root.optJSONObject("featured_collections")?.optJSONArray("collections") ?: JSONArray()).length() >= 10 && enableSeeMoreLinkFeaturedCollection(root)
    }

    fun enableSeeMoreCardFeaturedProduct(root: JSONObject): Boolean {
        return (root.optJSONObject("featured_products")?.optJSONArray("items") ?: JSONArray()).length() >= 10 && enableSeeMoreLinkFeaturedProduct(root)
    }

    fun enableSeeMoreCardFeaturedShop(root: JSONObject): Boolean {
        return (root.optJSONObject("featured_shops")?.optJSONArray("shops") ?: JSONArray()).length() >= 10 && enableSeeMoreLinkFeaturedShop(root)
    }

    /**
     * An empty link or the "#" placeholder counts as no link.
     */
    fun enableSeeMoreLinkFeaturedCollection(root: JSONObject): Boolean {
        val str = getFeaturedCollectionSeeMoreLink(root)
        return str.isNotEmpty() && str != "#"
    }

    fun enableSeeMoreLinkFeaturedProduct(root: JSONObject): Boolean {
        val str = getFeaturedProductSeeMoreLink(root)
        return str.isNotEmpty() && str != "#"
    }

    fun enableSeeMoreLinkFeaturedShop(root: JSONObject): Boolean {
        val str = getFeaturedShopSeeMoreLink(root)
        return str.isNotEmpty() && str != "#"
    }

    /**
     * More than three, meaning four or more, matches the threshold isTwoRow uses for the same
     * list.
     */
    fun featuredCollectionVisible(root: JSONObject): Boolean {
        return (root.optJSONObject("featured_collections")?.optJSONArray("collections") ?: JSONArray()).length() > 3
    }

    fun featuredProductVisible(root: JSONObject): Boolean {
        return (root.optJSONObject("featured_products")?.optJSONArray("items") ?: JSONArray()).length() > 3
    }

    fun featuredShopVisible(root: JSONObject): Boolean {
        return (root.optJSONObject("featured_shops")?.optJSONArray("shops") ?: JSONArray()).length() > 3
    }

    /**
     * Fewer than ten collections come back as the original array, not a copy. Otherwise the first
     * ten are copied and, when the see-more card is enabled, an object holding only appUrl is
     * added at index 10, giving at most eleven entries. Any exception, such as a JSONException
     * from put, is logged and gives an empty array.
     */
    fun get10FeaturedCollection(root: JSONObject): JSONArray {
        return try {
            val list = root.optJSONObject("featured_collections")?.optJSONArray("collections") ?: JSONArray()
            if (list.length() < 10) {
                return list
            }

            val jsonArray = JSONArray()
            for (i in 0 until 10) {
                // optJSONObject returns null for an entry that is not an object, so a null may be
                // stored at that index.
                jsonArray.put(i, list.optJSONObject(i))
            }
            // Always has at least ten entries here, so this check in effect asks only whether the
            // see-more link is usable.
            if (enableSeeMoreCardFeaturedCollection(root)) {
                jsonArray.put(
                    jsonArray.length(),
                    JSONObject().apply {
                        put("appUrl", getFeaturedCollectionSeeMoreLink(root))
                    },
                )
            }
            jsonArray
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            JSONArray()
        }
    }

    /**
     * Same trimming and see-more card rule as get10FeaturedCollection, applied to
     * featured_products.items.
     */
    fun get10FeaturedProduct(root: JSONObject): JSONArray {
        return try {
            val list = root.optJSONObject("featured_products")?.optJSONArray("items") ?: JSONArray()
            if (list.length() < 10) {
                return list
            }

            val jsonArray = JSONArray()
            for (i in 0 until 10) {
                jsonArray.put(i, list.optJSONObject(i))
            }
            if (enableSeeMoreCardFeaturedProduct(root)) {
                jsonArray.put(
                    jsonArray.length(),
                    JSONObject().apply {
                        put("appUrl", getFeaturedProductSeeMoreLink(root))
                    },
                )
            }
            jsonArray
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            JSONArray()
        }
    }

    /**
     * Same trimming and see-more card rule as get10FeaturedCollection, applied to
     * featured_shops.shops.
     */
    fun get10FeaturedShops(root: JSONObject): JSONArray {
        return try {
            val list = root.optJSONObject("featured_shops")?.optJSONArray("shops") ?: JSONArray()
            if (list.length() < 10) {
                return list
            }

            val jsonArray = JSONArray()
            for (i in 0 until 10) {
                jsonArray.put(i, list.optJSONObject(i))
            }
            if (enableSeeMoreCardFeaturedShop(root)) {
                jsonArray.put(
                    jsonArray.length(),
                    JSONObject().apply {
                        put("appUrl", getFeaturedShopSeeMoreLink(root))
                    },
                )
            }
            jsonArray
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            JSONArray()
        }
    }

    /**
     * Two or fewer collections return the source array itself. Longer lists give a new array of
     * the first two. Unlike the get10* methods there is no catch, so a JSONException reaches the
     * caller.
     */
    @Throws(JSONException::class)
    fun get2FeaturedCollection(root: JSONObject): JSONArray {
        val list = root.optJSONObject("featured_collections")?.optJSONArray("collections") ?: JSONArray()
        if (list.length() <= 2) {
            return list
        }
        return JSONArray().apply {
            for (i in 0 until 2) {
                this.put(i, list.optJSONObject(i))
            }
        }
    }

    /**
     * Same two-item trimming as get2FeaturedCollection, applied to featured_shops.shops.
     */
    @Throws(JSONException::class)
    fun get2FeaturedShops(root: JSONObject): JSONArray {
        val list = root.optJSONObject("featured_shops")?.optJSONArray("shops") ?: JSONArray()
        if (list.length() <= 2) {
            return list
        }
        return JSONArray().apply {
            for (i in 0 until 2) {
                this.put(i, list.optJSONObject(i))
            }
        }
    }

    /**
     * Null input, a missing campaign_images.data or a missing key all lead to "". The two-row
     * image is picked when isTwoRow finds two populated featured sections.
     */
    fun getBackgroundImage(rootData: JSONObject?): String {
        if (rootData == null) return ""

        return try {
            var bg = ""
            rootData.optJSONObject("campaign_images")?.optJSONObject("data")?.let {
                bg = if (isTwoRow(rootData)) {
                    it.optString("two_row_image")
                } else {
                    it.optString("one_row_image")
                }
            }
            bg
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            ""
        }
    }

    /**
     * Gives "" when the visual, its data or image_mobile is missing, because optString without a
     * fallback returns an empty string.
     */
    fun getBottomImage(data: JSONObject): String {
        var bottomVisual = ""
        data.optJSONObject("campaign_bottom_visual")?.optJSONObject("data")?.let {
            bottomVisual = it.optString("image_mobile")
        }
        return bottomVisual
    }

    /**
     * A missing section gives the default directly. Otherwise a missing key hands the default
     * itself to colorOrDefault.
     */
    fun getCollectionTitleTextColor(root: JSONObject): String {
        val fc = root.optJSONObject("featured_collections")
        return if (fc != null) {
            MappingRules.colorOrDefault(
                fc.optString("collection_title_text_color", DEFAULT_TEXT_COLOR),
                DEFAULT_TEXT_COLOR,
            )
        } else {
            DEFAULT_TEXT_COLOR
        }
    }

    fun getCurrencySymbol(): String {
        return BSCurrencyHelper.getCurrencySymbol("IDR")
    }

    /**
     * A missing or non-numeric raw_discount reads as 0.
     */
    fun getDiscountTag(data: JSONObject): Int {
        return data.optInt("raw_discount")
    }

    /**
     * Both the server text and the fallback are uppercased with the device's default locale, so
     * the result can differ by locale.
     */
    fun getFeaturedCollectionHeaderText(root: JSONObject): String {
        return root.optJSONObject("featured_collections")
            ?.optString("header_text", "Featured Collection")
            ?.uppercase(Locale.getDefault())
            ?: "Featured Collection".uppercase(Locale.getDefault())
    }

    /**
     * A lone appUrl key marks the see-more card built by get10FeaturedCollection. Any other item
     * routes to a fixed search result page, and its collection id is passed separately through
     * getFeaturedCollectionItemAppRlData.
     */
    fun getFeaturedCollectionItemAppRl(data: JSONObject): String {
        return if (data.length() == 1 && data.optString("appUrl").isNotEmpty()) {
            data.optString("appUrl")
        } else {
            data.optLong("collection_id")
            "rn/@shopee-rn/search/SEARCH_RESULT"
        }
    }

    /**
     * Gives "" for the see-more card. Otherwise it builds a search payload in JSON text; a missing
     * collection_id becomes 0 through optLong.
     */
    fun getFeaturedCollectionItemAppRlData(data: JSONObject): String {
        if (data.length() == 1 && data.optString("appUrl").isNotEmpty()) return ""
        return "{\n" +
            "  \"searchPageType\": \"COLLECTION\",\n" +
            "  \"searchParams\": {\n" +
            "    \"collection\": ${data.optLong("collection_id")}\n" +
            "  }" +
            "}"
    }

    fun getFeaturedCollectionItemImage(data: JSONObject): String {
        return if (data.optString("collection_asset_image").isNotEmpty()) {
            data.optString("collection_asset_image")
        } else {
            ""
        }
    }

    /**
     * Prefers the asset text and falls back to collection_name, which may itself be "".
     */
    fun getFeaturedCollectionItemText(data: JSONObject): String {
        return if (data.optString("collection_asset_text").isNotEmpty()) {
            data.optString("collection_asset_text")
        } else {
            data.optString("collection_name")
        }
    }

    /**
     * Reads section_background_color from featured_collections despite the local name, falling
     * back to the default when the section or the key is missing.
     */
    fun getFeaturedCollectionSectionBgColor(data: JSONObject): String {
        val product = data.optJSONObject("featured_collections")
        val bgColor = product?.optString("section_background_color", DEFAULT_BG_COLOR)
            ?: DEFAULT_BG_COLOR
        return MappingRules.colorOrDefault(bgColor, DEFAULT_BG_COLOR)
    }

    fun getFeaturedCollectionSectionTextColor(root: JSONObject): String {
        val fc = root.optJSONObject("featured_collections")
        return if (fc != null) {
            MappingRules.colorOrDefault(
                fc.optString("header_text_color", DEFAULT_TEXT_COLOR),
                DEFAULT_TEXT_COLOR,
            )
        } else {
            DEFAULT_TEXT_COLOR
        }
    }

    fun getFeaturedCollectionSeeMoreLink(root: JSONObject): String {
        val fc = root.optJSONObject("featured_collections")
        return fc?.optString("see_more_link") ?: ""
    }

    fun getFeaturedProductHeaderText(root: JSONObject): String {
        return root.optJSONObject("featured_products")
            ?.optString("header_text", "Featured Products")
            ?.uppercase(Locale.getDefault())
            ?: "Featured Products".uppercase(Locale.getDefault())
    }

    /**
     * Prefers the transparent-background image and falls back to the plain image field.
     */
    fun getFeaturedProductImage(data: JSONObject): String {
        return if (data.optString("transparent_background_image").isNotEmpty()) {
            data.optString("transparent_background_image")
        } else {
            data.optString("image")
        }
    }

    /**
     * Recognizes the see-more card the same way as the collection variant. Otherwise shopid and
     * itemid are read as strings, so missing ids leave empty query values.
     */
    fun getFeaturedProductItemAppRl(data: JSONObject): String {
        return if (data.length() == 1 && data.optString("appUrl").isNotEmpty()) {
            data.optString("appUrl")
        } else {
            val itemId = data.optString("itemid")
            "rn/PRODUCT_PAGE?shopid.i=${data.optString("shopid")}&itemid.i=$itemId"
        }
    }

    fun getFeaturedProductSectionBgColor(data: JSONObject): String {
        val product = data.optJSONObject("featured_products")
        val bgColor = product?.optString("section_background_color", DEFAULT_BG_COLOR)
            ?: DEFAULT_BG_COLOR
        return MappingRules.colorOrDefault(bgColor, DEFAULT_BG_COLOR)
    }

    fun getFeaturedProductSectionTextColor(root: JSONObject): String {
        val fc = root.optJSONObject("featured_products")
        return if (fc != null) {
            MappingRules.colorOrDefault(
                fc.optString("header_text_color", DEFAULT_TEXT_COLOR),
                DEFAULT_TEXT_COLOR,
            )
        } else {
            DEFAULT_TEXT_COLOR
        }
    }

    fun getFeaturedProductSeeMoreLink(root: JSONObject): String {
        val fc = root.optJSONObject("featured_products")
        return fc?.optString("see_more_link") ?: ""
    }

    /**
     * Picks text in this order: shop_asset_text, then a nonzero voucher discount_percent, then a
     * nonzero discount_value, then default_shop_text. A root without featured_shops gives "Shop".
     * A voucher of percent 0 and value 5000 gives the value-off label, and percent 15 gives the
     * percent-off label with "15%". Any exception is logged and gives "".
     */
    fun getFeaturedShopDescription(root: JSONObject, item: JSONObject): String {
        return try {
            val fs = root.optJSONObject("featured_shops") ?: return "Shop"
            val shopDescription = fs.optString("default_shop_text")
            val shopText = item.optString("shop_asset_text")
            val voucher = item.optJSONObject("first_voucher")
            if (shopText.isNotEmpty()) {
                shopText
            } else if (voucher != null) {
                val discountPercent = voucher.optInt("discount_percent")
                if (discountPercent != 0) {
                    formatDiscountPercentage(discountPercent.toDouble())
                } else {
                    val discountValue = voucher.optInt("discount_value")
                    if (discountValue != 0) {
                        formatDiscountValue(discountValue.toDouble())
                    } else {
                        shopDescription
                    }
                }
            } else {
                shopDescription
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            ""
        }
    }

    fun getFeaturedShopHeaderText(root: JSONObject): String {
        return root.optJSONObject("featured_shops")
            ?.optString("header_text", "Featured Shop")
            ?.uppercase(Locale.getDefault())
            ?: "Featured Shop".uppercase(Locale.getDefault())
    }

    /**
     * Recognizes the see-more card like the other item routes. Otherwise it builds a shop page
     * route from shopid, which is 0 when missing.
     */
    fun getFeaturedShopItemAppRl(data: JSONObject): String {
        return if (data.length() == 1 && data.optString("appUrl").isNotEmpty()) {
            data.optString("appUrl")
        } else {
            val shopid = data.optLong("shopid")
            "rn/SHOP_PAGE?shopid.i=$shopid"
        }
    }

    fun getFeaturedShopItemImageUrl(data: JSONObject): String {
        return if (data.optString("shop_asset_image").isNotEmpty()) {
            data.optString("shop_asset_image")
        } else {
            ""
        }
    }

    /**
     * An empty or missing portrait falls back to a local drawable resource URI.
     */
    fun getFeaturedShopLogoImage(data: JSONObject): String {
        return data.optString("shop_account_portrait").takeIf { it.isNotEmpty() }
            ?: "res://drawable?name=ic_avatar_default"
    }

    fun getFeaturedShopSectionBgColor(data: JSONObject): String {
        val product = data.optJSONObject("featured_shops")
        val bgColor = product?.optString("section_background_color", DEFAULT_BG_COLOR)
            ?: DEFAULT_BG_COLOR
        return MappingRules.colorOrDefault(bgColor, DEFAULT_BG_COLOR)
    }

    fun getFeaturedShopSectionTextColor(root: JSONObject): String {
        val fc = root.optJSONObject("featured_shops")
        return if (fc != null) {
            MappingRules.colorOrDefault(
                fc.optString("header_text_color", DEFAULT_TEXT_COLOR),
                DEFAULT_TEXT_COLOR,
            )
        } else {
            DEFAULT_TEXT_COLOR
        }
    }

    /**
     * Passing "" as the fallback works the same as the plain optString used by the other see-more
     * link getters.
     */
    fun getFeaturedShopSeeMoreLink(root: JSONObject): String {
        val fc = root.optJSONObject("featured_shops")
        return fc?.optString("see_more_link", "") ?: ""
    }

    /**
     * A hidden price shows "???" only when hidden_price_display is true and preview_info is
     * present. A negative price_min is clamped to 0, and a price_min of 0 falls back to price, so
     * price 50000 with price_min -1 formats 50000. Amounts are formatted as IDR, and any exception
     * is logged and gives "".
     */
    fun getPriceAfterDiscount(data: JSONObject): String {
        return try {
            val previewInfo = data.optJSONObject("preview_info")
            val hiddenPriceDisplay = data.optBoolean("hidden_price_display")
            if (previewInfo != null && hiddenPriceDisplay) {
                return "???"
            }
            val price = data.optLong("price")
            val priceMin = data.optLong("price_min").takeIf { it >= 0L } ?: 0L
            if (priceMin == 0L) {
                BSCurrencyHelper.formatLong(price, "IDR", false)
            } else {
                BSCurrencyHelper.formatLong(priceMin, "IDR", false)
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            ""
        }
    }

    /**
     * Reads price_text_color from featured_products; a missing section gives the default text
     * color.
     */
    fun getPriceTextColor(root: JSONObject): String {
        val fp = root.optJSONObject("featured_products")
        return if (fp != null) {
            MappingRules.colorOrDefault(
                fp.optString("price_text_color", DEFAULT_TEXT_COLOR),
                DEFAULT_TEXT_COLOR,
            )
        } else {
            DEFAULT_TEXT_COLOR
        }
    }

    /**
     * Reads promo_text_color from featured_shops; a missing section gives the default text color.
     */
    fun getPromoTextColor(root: JSONObject): String {
        val fs = root.optJSONObject("featured_shops")
        return if (fs != null) {
            MappingRules.colorOrDefault(
                fs.optString("promo_text_color", DEFAULT_TEXT_COLOR),
                DEFAULT_TEXT_COLOR,
            )
        } else {
            DEFAULT_TEXT_COLOR
        }
    }

    /**
     * Converts pixels to dp: 1080 px at density 3.0 gives 360.0. Both image-height methods divide
     * this by their ratio.
     */
    fun getScreenWidth(): Float {
        val dm = ShopeeApplication.get().resources.displayMetrics
        return dm.widthPixels / dm.density
    }

    fun getStringSeeMore(): String {
        return ShopeeApplication.get().getString(AppStrings.sp_label_see_more)
    }

    fun getTopImage(data: JSONObject): String {
        var topImage = ""
        data.optJSONObject("campaign_top_visual")?.optJSONObject("data")?.let {
            topImage = it.optString("image_mobile")
        }
        return topImage
    }

    /**
     * Gives "" when the top visual, its data or redirection_url is missing.
     */
    fun topImageAppRl(data: JSONObject): String {
        var topImageAppRl = ""
        data.optJSONObject("campaign_top_visual")?.optJSONObject("data")?.let {
            topImageAppRl = it.optString("redirection_url")
        }
        return topImageAppRl
    }

    /**
     * Same dp height rule as bottomImageHeight, applied to campaign_top_visual.
     */
    fun topImageHeight(data: JSONObject): Double {
        var height = 0.0
        data.optJSONObject("campaign_top_visual")?.optJSONObject("data")?.let {
            val topImageRatio = it.optDouble("image_ratio", 0.0)
            if (topImageRatio > 0) {
                height = getScreenWidth() / topImageRatio
            }
        }
        return height
    }

    /**
     * Like bottomImageVisible, this checks only that the object is present.
     */
    fun topImageVisible(data: JSONObject): Boolean {
        return data.optJSONObject("campaign_top_visual") != null
    }
}
