package com.dalveren.plugins.chatinterface.offer.model

/**
 * Immutable offer record holding buyer, seller, item, price and tax fields, compared by value
 * through a hand-written equals.
 */
class VMOffer (
    val offerId: Long,
    val buyerUserId: Long,
    val sellerUserId: Long,
    val shopId: Long,
    val itemId: Long,
    val modelId: Long,
    val buyCount: Int,
    val offerPrice: Long,
    val offerStatus: Int,
    val isTaxApplicable: Boolean,
    val taxValue: Long,
    val offerPriceBeforeTax: Long,
    val offerDisclaimer: List<Any>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null class here, so the check returns false before the cast below.
        if (VMOffer::class.java != other?.javaClass) return false

        other as VMOffer

        // A new constructor property is not compared unless a check for it is added to this chain.
        if (offerId != other.offerId) return false
        if (buyerUserId != other.buyerUserId) return false
        if (sellerUserId != other.sellerUserId) return false
        if (shopId != other.shopId) return false
        if (itemId != other.itemId) return false
        if (modelId != other.modelId) return false
        if (buyCount != other.buyCount) return false
        if (offerPrice != other.offerPrice) return false
        if (offerStatus != other.offerStatus) return false
        if (isTaxApplicable != other.isTaxApplicable) return false
        if (taxValue != other.taxValue) return false
        if (offerPriceBeforeTax != other.offerPriceBeforeTax) return false
        // Lists compare by contents, so two offers whose disclaimers hold equal elements in the
        // same order match.
        if (offerDisclaimer != other.offerDisclaimer) return false

        return true
    }


    override fun hashCode(): Int {
        var result = offerId.hashCode()
        result = 31 * result + buyerUserId.hashCode()
        result = 31 * result + sellerUserId.hashCode()
        result = 31 * result + shopId.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + modelId.hashCode()
        result = 31 * result + buyCount
        result = 31 * result + offerPrice.hashCode()
        result = 31 * result + offerStatus
        result = 31 * result + isTaxApplicable.hashCode()
        result = 31 * result + taxValue.hashCode()
        result = 31 * result + offerPriceBeforeTax.hashCode()
        result = 31 * result + offerDisclaimer.hashCode()
        return result
    }

    companion object
}
