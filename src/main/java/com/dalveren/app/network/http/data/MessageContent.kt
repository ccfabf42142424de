/*
 * Maps the JSON body of a chat message to typed payloads with Gson, with one nullable property for
 * each kind of content, such as text, image, order or voucher. Properties without a SerializedName
 * annotation read the JSON key that matches their own name, and annotated ones read the snake_case
 * key given.
 */
package com.dalveren.app.network.http.data

import com.google.gson.annotations.SerializedName
import com.dalveren.protocol.shop.ChatChangeOrderAddressInfo
import com.dalveren.protocol.shop.ChatImageInfo
import com.dalveren.protocol.shop.ChatMsgItemList
import com.dalveren.protocol.shop.ChatMsgVoucher
import com.dalveren.protocol.shop.ChatNotificationInfo
import com.dalveren.protocol.shop.ChatOfferInfo
import com.dalveren.protocol.shop.ChatOrderInfo
import com.dalveren.protocol.shop.ChatProductInfo
import com.dalveren.protocol.shop.ChatStickerInfo
import com.dalveren.protocol.shop.ChatTextInfo
import com.dalveren.protocol.shop.ChatWebViewInfo
import com.dalveren.protocol.shop.chat.genericmsg.ChatMsgFeedStory
import com.dalveren.protocol.shop.chat.genericmsg.ChatMsgShopCollection

/**
 * Every property is nullable, so any payload missing from the JSON is left null and each must be
 * checked before use.
 */
data class MessageContent(
    val text: ChatTextInfo?,
    val image: ChatImageInfo?,
    val offer: ChatOfferInfo?,
    val product: ChatProductInfo?,
    val order: ChatOrderInfo?,
    val sticker: ChatStickerInfo?,
    val address: ChatChangeOrderAddressInfo?,

    @SerializedName("web_view")
    val webView: ChatWebViewInfo?,

    @SerializedName("noti")
    val notification: ChatNotificationInfo?,

    @SerializedName("faq_content")
    val faqContent: FaqContent?,

    @SerializedName("item_list")
    val itemList: ChatMsgItemList?,

    @SerializedName("shop_collection")
    val shopCollection: ChatMsgShopCollection?,

    val voucher: ChatMsgVoucher?,

    @SerializedName("feed_story")
    val feedStory: ChatMsgFeedStory?
)
