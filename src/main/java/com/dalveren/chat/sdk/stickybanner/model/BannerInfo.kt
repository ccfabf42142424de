package com.dalveren.chat.sdk.stickybanner.model

/**
 * The banners of one chat room for BizChatStickyBannerView: the view shows the first non-empty
 * list, starting at the banner whose key is selectedKey.
 */
class BannerInfo(
    val selectedKey: String?,
    val orderBanners: List<OrderBannerData>?,
    val genericOrderBanners: List<GenericOrderBannerData>?,
    val genericProductBanners: List<GenericProductBannerData>?
)
