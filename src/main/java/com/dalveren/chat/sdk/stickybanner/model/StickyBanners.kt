package com.dalveren.chat.sdk.stickybanner.model

/** A logistics (parcel or driver) banner: [display] is what the banner view shows for it. */
class LogisticsBanner(
    val bannerId: String,
    val eventType: Int,
    val redirectUrl: String,
    val extraData: String?,
    val display: OrderBannerData
)

/** An order banner of a food chat. */
class OrderBanner(
    val bannerId: String,
    val orderSn: String,
    val redirectUrl: String,
    val display: GenericOrderBannerData
)

/** A banner that only links somewhere (a product, a page). */
class LinkBanner(
    val bannerId: String,
    val redirectUrl: String,
    val display: GenericProductBannerData
)

/** The banners of one conversation, in the order they show. */
class StickyBannerInfo(val banners: List<Any>) {

    /** What the banner view renders: each banner's display data, the first one selected. */
    fun toBannerInfo(): BannerInfo {
        val orders = banners.filterIsInstance<LogisticsBanner>().map { it.display }
        val genericOrders = banners.filterIsInstance<OrderBanner>().map { it.display }
        val products = banners.filterIsInstance<LinkBanner>().map { it.display }
        val selectedKey = orders.firstOrNull()?.key ?: genericOrders.firstOrNull()?.key ?: products.firstOrNull()?.key
        return BannerInfo(selectedKey, orders, genericOrders, products)
    }

    /** The banner whose display data the banner view hands back. */
    fun bannerFor(display: Any): Any? = banners.firstOrNull {
        when (it) {
            is LogisticsBanner -> it.display === display
            is OrderBanner -> it.display === display
            is LinkBanner -> it.display === display
            else -> false
        }
    }
}

/** The banners loaded for a conversation, posted to its chat room. */
class StickyBannerEvent(val bizId: Int, val convId: Long, val banners: StickyBannerInfo)
