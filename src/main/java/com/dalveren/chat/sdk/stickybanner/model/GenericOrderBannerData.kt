package com.dalveren.chat.sdk.stickybanner.model

/**
 * An order card of the sticky banner: the first item's name and the item count make its subtitle,
 * actionStyle colours its title.
 */
class GenericOrderBannerData(
    val key: String,
    val imageUrls: List<String>,
    val title: String,
    val actionLabel: String,
    val itemCount: Int,
    val firstItemName: String,
    val price: String,
    val actionStyle: ActionStyle
) {
    /** Text colour (a colour value) and background (a drawable resource) of the card's title. */
    class ActionStyle(val textColor: Int, val backgroundRes: Int)
}
