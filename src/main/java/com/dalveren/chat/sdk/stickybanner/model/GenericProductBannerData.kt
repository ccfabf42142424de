package com.dalveren.chat.sdk.stickybanner.model

/**
 * A product card of the sticky banner; priceBeforeDiscount is empty when there is no discount.
 */
class GenericProductBannerData(
    val key: String,
    val imageUrls: List<String>,
    val title: String,
    val subtitle: String,
    val price: String,
    val priceBeforeDiscount: String
)
