package com.dalveren.chat.sdk.domain.model

/**
 * A food order message telling that the order was edited: the dishes added and removed, and the
 * order total before and after.
 */
class ChatFoodEditedOrderMessage(
    messageId: Long,
    viewType: Int,
    private val title: String,
    private val addedItems: List<Dish>,
    private val removedItems: List<Dish>,
    private val previousPrice: String,
    private val currentPrice: String,
    private val orderLink: String,
    private val businessId: Int,
    private val toId: Long,
    private val orderId: String,
) : ChatMessage(messageId = messageId, viewType = viewType) {

    /** One dish line: how many, what, its image and price. */
    class Dish(val name: String, val quantity: Int, val price: String, val imageUrl: String?)

    fun getTitle(): String = title

    fun getAddedItems(): List<Dish> = addedItems

    fun getRemovedItems(): List<Dish> = removedItems

    fun getPreviousPrice(): String = previousPrice

    fun getCurrentPrice(): String = currentPrice

    fun getOrderLink(): String = orderLink

    fun getBusinessId(): Int = businessId

    fun getToId(): Long = toId

    fun getOrderId(): String = orderId

    override fun fields(): List<Any?> =
        super.fields() + listOf(title, previousPrice, currentPrice, orderLink, orderId, addedItems.size, removedItems.size)
}
