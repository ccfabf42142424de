/*
 * Holds one flash-sale item as plain values: its item, promotion and shop ids, three image links,
 * price, discount text and raw value, category label, two stock counts, a start and end time, and
 * the UI settings for its progress bar and price text. Equality, hashing and the string form cover
 * all sixteen constructor values, including the private ones. So two instances built from the same
 * values are equal. Two derived values, a sold-out flag and a stock difference, are fixed at
 * construction. createEmpty supplies a blank instance with default UI settings.
 */
package com.dalveren.app.ui.home.native_home.model.freshsales

import com.dalveren.app.ui.home.native_home.view.flashsales.FlashSaleProgressBarConfig

class FlashSaleData(itemid: String, promotionid: String, shopid: String, imgUrl: String, brand_sale_brand_custom_logo: String, promo_overlay_image: String, flashSaleType: Int, price: Long, discount: String, rawDiscount: Int, catLabel: Int, flashSaleStock: Int, stock: Int, startTime: Long, endTime: Long, uiConfigData: FlashSaleUIConfigData) {
    val itemId: String = itemid
    val promotionId: String = promotionid
    val shopId: String = shopid
    /**
     * Kept private for equals, hashCode and toString; callers read the same value through
     * imageUrl, which is set from the same constructor parameter.
     */
    private val imgUrl: String = imgUrl
    private val brandSaleLogo: String = brand_sale_brand_custom_logo
    private val promoOverlayImage: String = promo_overlay_image
    val flashSaleType: Int = flashSaleType
    val price: Long = price
    private val discount: String = discount
    val rawDiscount: Int = rawDiscount
    val catLabel: Int = catLabel
    val flashSaleStock: Int = flashSaleStock
    val stock: Int = stock
    val startTime: Long = startTime
    val endTime: Long = endTime
    val uiConfigData: FlashSaleUIConfigData = uiConfigData

    val imageUrl = imgUrl
    val brandLogo = brand_sale_brand_custom_logo
    val overlayImage = promo_overlay_image
    /**
     * True only when stock is exactly 0, so a negative stock reads as not sold out.
     */
    val soldOut = stock == 0
    /**
     * Computed once from the two counts: flashSaleStock 100 and stock 30 give 70, and a stock
     * above flashSaleStock gives a negative value.
     */
    val remainingStock = flashSaleStock - stock


    override fun toString(): String {
        return "FlashSaleData(itemid=$itemId, promotionid=$promotionId, shopid=$shopId, imgUrl=$imgUrl, brand_sale_brand_custom_logo=$brandSaleLogo, promo_overlay_image=$promoOverlayImage, flash_sale_type=$flashSaleType, price=$price, discount=$discount, raw_discount=$rawDiscount, cat_label=$catLabel, flash_sale_stock=$flashSaleStock, stock=$stock, start_time=$startTime, end_time=$endTime, uiConfigData=$uiConfigData)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlashSaleData) return false

        if (itemId != other.itemId) return false
        if (promotionId != other.promotionId) return false
        if (shopId != other.shopId) return false
        if (imgUrl != other.imgUrl) return false
        if (brandSaleLogo != other.brandSaleLogo) return false
        if (promoOverlayImage != other.promoOverlayImage) return false
        if (flashSaleType != other.flashSaleType) return false
        if (price != other.price) return false
        if (discount != other.discount) return false
        if (rawDiscount != other.rawDiscount) return false
        if (catLabel != other.catLabel) return false
        if (flashSaleStock != other.flashSaleStock) return false
        if (stock != other.stock) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (uiConfigData != other.uiConfigData) return false

        return true
    }

    /**
     * Mixes the same sixteen values that equals compares, so equal instances hash alike. Int
     * fields are added as they are and Long fields go through their own hashCode.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + promotionId.hashCode()
        result = 31 * result + shopId.hashCode()
        result = 31 * result + imgUrl.hashCode()
        result = 31 * result + brandSaleLogo.hashCode()
        result = 31 * result + promoOverlayImage.hashCode()
        result = 31 * result + flashSaleType
        result = 31 * result + price.hashCode()
        result = 31 * result + discount.hashCode()
        result = 31 * result + rawDiscount
        result = 31 * result + catLabel
        result = 31 * result + flashSaleStock
        result = 31 * result + stock
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + uiConfigData.hashCode()
        return result
    }

    companion object {
        /**
         * Fills every string with empty text and every number with 0, and pairs them with default
         * progress bar and price settings. Since stock is 0, the result counts as sold out and its
         * stock difference is 0.
         */
        fun createEmpty(): FlashSaleData {
            return FlashSaleData("", "", "", "", "",
                    "", 0, 0, "", 0,
                    0, 0, 0, 0, 0, FlashSaleUIConfigData(FlashSaleProgressBarConfig.createDefault(),
                    FlashSalePriceUIConfig.createDefault()
            ))
        }
    }
}
