package com.dalveren.chat.sdk.ui.chatroom.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalveren.chat.sdk.ChatSdk
import com.dalveren.chat.sdk.ImageLoader
import com.dalveren.chat.sdk.databinding.ChatSdkFoodOrderDishViewBinding
import com.dalveren.chat.sdk.domain.model.ChatFoodEditedOrderMessage

/** One dish row of a food order message: image, "+ 2x name" and price. */
class FoodDishItemView(context: Context) : LinearLayout(context) {

    private val binding = ChatSdkFoodOrderDishViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /** [sign] is "+" for an added dish and "-" for a removed one. */
    fun bindDish(dish: ChatFoodEditedOrderMessage.Dish, sign: String) {
        binding.dishNameText.text = "$sign ${dish.quantity}x ${dish.name}"
        binding.dishPriceText.text = dish.price
        ChatSdk.imageLoader()?.load(context, ImageLoader.ImageRequest(binding.dishImage).url(dish.imageUrl))
    }
}
