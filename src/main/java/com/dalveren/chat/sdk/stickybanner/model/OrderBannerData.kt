package com.dalveren.chat.sdk.stickybanner.model

/**
 * A buyer/driver order card of the sticky banner; clipboardText is what the copy button copies.
 */
class OrderBannerData(
    val key: String,
    val orderId: Long,
    val imageUrls: List<String>,
    val placeholderRes: Int,
    val title: String,
    val subtitle: String,
    val price: String,
    val actionText: String,
    val clipboardText: String
)
