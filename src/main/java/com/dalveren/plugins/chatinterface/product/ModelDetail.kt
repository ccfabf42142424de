package com.dalveren.plugins.chatinterface.product

/**
 * One variant of a product: its id, name and current and original prices.
 */
data class ModelDetail(
    val modelId: Long,
    val name: String?,
    val price: Long,
    val priceBeforeDiscount: Long,
)
