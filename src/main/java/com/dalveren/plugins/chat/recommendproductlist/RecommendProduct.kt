package com.dalveren.plugins.chat.recommendproductlist

/**
 * One product of a recommendation list: itemId keys exposure deduplication, the rest is shown in
 * the item (thumbnail, title, formatted price).
 */
internal data class RecommendProduct(
    val itemId: Long,
    val imageUrl: String?,
    val title: String?,
    val price: String?
)
