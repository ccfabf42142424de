/*
 * Holds one product's details and variant list, and answers display questions from them: whether
 * any price is discounted, whether stock has run out, whether the status marks a fake item, and
 * which variant matches a model id. Promotion is true when the item price or any single variant
 * has a positive original price that differs from its current price. Equality looks only at the
 * ids and the six display prices.
 */
package com.dalveren.plugins.chatinterface.product

class ItemDetailData(
    val id: Long,//商品ID
    val shopId: Long,//店铺ID
    val images: String?,//商品图片
    val price: Long,//商品价格
    val currency: String?,//商品币种
    val stock: Int,
    val status: Int,
    val itemName: String?,//商品名称
    val priceBeforeDiscount: Long,//商品折扣前价格
    val modelDetails: List<ModelDetail>?,//变体列表
    val canUseWholesale: Boolean = false,
    val wholesaleTiers: List<Any>,
    val tierVariations: List<Any>,
    val sizeChart: String?,
    val flag: Int,
    val singlePriceDisplay:Long,//无变体时，商品当前价格
    val minPriceDisplay:Long,//有变体时，商品的最低变体价格
    val maxPriceDisplay:Long, //有变体时，商品的最高变体价格
    val singlePriceDisplayBeforeDiscount:Long,//无变体原价
    val minPriceDisplayBeforeDiscount:Long,//有变体原价
    val maxPriceDisplayBeforeDiscount:Long,//有变体原价
) {
    companion object {
        const val FAKE_STATUS = -228
    }

    /**
     * A zero or negative priceBeforeDiscount means no original price was set. For example, price
     * 900 with priceBeforeDiscount 0 is not a promotion, but 900 against 1200 is.
     */
    private fun hasItemPromotion(): Boolean {
        // 设置了原价且原价与现价不同
        return (priceBeforeDiscount > 0L && priceBeforeDiscount != price)
    }

    /**
     * Returns false when modelDetails is null or empty. Otherwise any stops at the first variant
     * whose positive original price differs from its own price.
     */
    private fun hasVariationPromotion(): Boolean {
        var hasPromotion = false
        modelDetails?.also {
            hasPromotion = it.any { modelDetail ->
                // 变体设置了原价且原价与现价不同
                modelDetail.priceBeforeDiscount > 0L && modelDetail.priceBeforeDiscount != modelDetail.price
            }
        }
        return hasPromotion
    }

    /**
     * Ids of zero or below return an empty string without searching. An empty string also comes
     * back when the variant list is null or no variant has this id.
     */
    fun getModelName(modelId: Long): String {
        return if (modelId > 0)
            (modelDetails?.find { it.modelId == modelId }?.name ?: "") else ""
    }

    /**
     * Unlike getModelName, this does not reject ids of zero or below. It returns the first variant
     * with a matching id, or null.
     */
    fun getVariation(modelId: Long): ModelDetail? {
        return modelDetails?.find { it.modelId == modelId }
    }

    fun hasPromotion(): Boolean {
        return hasItemPromotion() || hasVariationPromotion()
    }

    /**
     * Any status other than the FAKE_STATUS marker counts as a real item.
     */
    fun isFakeItem(): Boolean {
        return status == FAKE_STATUS
    }

    /**
     * Zero and negative stock both count as out of stock.
     */
    fun isOutStock(): Boolean {
        return stock <= 0
    }

    /**
     * Items are equal when id, shopId and all six display prices match. Raw price, stock, status,
     * name, images, variants and wholesale data are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if(other is  ItemDetailData) {
            other.let {
                if(it.id == this.id &&
                    it.shopId == this.shopId &&
                    it.singlePriceDisplay == this.singlePriceDisplay &&
                    it.minPriceDisplay == this.minPriceDisplay &&
                    it.maxPriceDisplay == this.maxPriceDisplay &&
                    it.singlePriceDisplayBeforeDiscount == this.singlePriceDisplayBeforeDiscount &&
                    it.minPriceDisplayBeforeDiscount == this.minPriceDisplayBeforeDiscount &&
                    it.maxPriceDisplayBeforeDiscount == this.maxPriceDisplayBeforeDiscount) {
                    return true
                }
            }

        }
        return false
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + shopId.hashCode()
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + stock
        result = 31 * result + status
        result = 31 * result + (itemName?.hashCode() ?: 0)
        result = 31 * result + priceBeforeDiscount.hashCode()
        result = 31 * result + (modelDetails?.hashCode() ?: 0)
        result = 31 * result + canUseWholesale.hashCode()
        result = 31 * result + wholesaleTiers.hashCode()
        result = 31 * result + tierVariations.hashCode()
        result = 31 * result + (sizeChart?.hashCode() ?: 0)
        result = 31 * result + flag
        result = 31 * result + singlePriceDisplay.hashCode()
        result = 31 * result + minPriceDisplay.hashCode()
        result = 31 * result + maxPriceDisplay.hashCode()
        result = 31 * result + singlePriceDisplayBeforeDiscount.hashCode()
        result = 31 * result + minPriceDisplayBeforeDiscount.hashCode()
        result = 31 * result + maxPriceDisplayBeforeDiscount.hashCode()
        return result
    }

}
