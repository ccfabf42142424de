package com.dalveren.chat.sdk.domain.tracking

import com.google.gson.JsonObject
import com.dalveren.chat.sdk.ChatSdk
import com.dalveren.plugins.chatinterface.messageshortcut.MessageShortcut

/**
 * The tracking events of a business chat room. Each event is one data object sent through the
 * host's ChatSdk.analyticsSink under the page, action and module given here; nothing is sent while
 * the host has set no sink.
 */
object BizChatTracker {

    private fun send(pageType: String, action: String, module: String, vararg fields: Pair<String, Any?>) {
        val sink = ChatSdk.analyticsSink ?: return
        val data = JsonObject()
        for ((key, value) in fields) {
            when (value) {
                null -> Unit
                is Number -> data.addProperty(key, value)
                is Boolean -> data.addProperty(key, value)
                else -> data.addProperty(key, value.toString())
            }
        }
        sink.trackImpressions(pageType, action, module, listOf(data))
    }

    object MessageEvents {
        fun trackItemImpression(
            pageType: String, bizId: Int, messageId: Long, itemType: Int, convId: Long,
            userId: Long, shopId: Long?, itemId: Long, itemName: String, position: Int
        ) = send(
            pageType, "impression", "chat_item",
            "biz_id" to bizId, "message_id" to messageId, "item_type" to itemType, "conversation_id" to convId,
            "userid" to userId, "shopid" to shopId, "itemid" to itemId, "item_name" to itemName, "location" to position
        )

        fun trackItemClick(
            pageType: String, bizId: Int, messageId: Long, itemType: Int, convId: Long,
            userId: Long, shopId: Long?, itemId: Long
        ) = send(
            pageType, "click", "chat_item",
            "biz_id" to bizId, "message_id" to messageId, "item_type" to itemType, "conversation_id" to convId,
            "userid" to userId, "shopid" to shopId, "itemid" to itemId
        )

        fun trackMessageImpression(
            pageType: String, bizId: Int, messageId: Long, convId: Long, userId: Long, shopId: Long?, partnerId: Long
        ) = sendMessageEvent(pageType, "impression", "chat_message", bizId, messageId, convId, userId, shopId, partnerId)

        fun trackLinkClick(
            pageType: String, bizId: Int, messageId: Long, convId: Long, userId: Long, shopId: Long?, partnerId: Long
        ) = sendMessageEvent(pageType, "click", "chat_link", bizId, messageId, convId, userId, shopId, partnerId)

        fun trackImageClick(
            pageType: String, bizId: Int, messageId: Long, convId: Long, userId: Long, shopId: Long?, partnerId: Long
        ) = sendMessageEvent(pageType, "click", "chat_image", bizId, messageId, convId, userId, shopId, partnerId)

        fun trackVideoClick(
            pageType: String, bizId: Int, messageId: Long, convId: Long, userId: Long, shopId: Long?, partnerId: Long
        ) = sendMessageEvent(pageType, "click", "chat_video", bizId, messageId, convId, userId, shopId, partnerId)

        fun trackCardClick(
            pageType: String, bizId: Int, messageId: Long, convId: Long, senderId: Long, shopId: Long?,
            cardId: String, cardType: String, title: String, status: String, actionType: String,
            buttonText: String, templateId: String, position: Int, extra: String?
        ) = send(
            pageType, "click", "chat_card",
            "biz_id" to bizId, "message_id" to messageId, "conversation_id" to convId, "sender_id" to senderId,
            "shopid" to shopId, "card_id" to cardId, "card_type" to cardType, "title" to title, "status" to status,
            "action_type" to actionType, "button_text" to buttonText, "template_id" to templateId,
            "location" to position, "extra" to extra
        )

        private fun sendMessageEvent(
            pageType: String, action: String, module: String, bizId: Int, messageId: Long, convId: Long,
            userId: Long, shopId: Long?, partnerId: Long
        ) = send(
            pageType, action, module,
            "biz_id" to bizId, "message_id" to messageId, "conversation_id" to convId, "userid" to userId,
            "shopid" to shopId, "partner_id" to partnerId
        )
    }

    fun trackPageView(
        pageType: String, isFirstView: Boolean, entryPoint: String, shopId: Long, convId: Long,
        orderId: String?, itemId: Long?, source: String?, extra: String?, partnerId: Long?, bizId: Int
    ) = send(
        pageType, "view", "",
        "is_initial" to isFirstView, "entry_point" to entryPoint, "shopid" to shopId, "conversation_id" to convId,
        "orderid" to orderId, "itemid" to itemId, "source" to source, "extra" to extra, "partner_id" to partnerId,
        "biz_id" to bizId
    )

    fun trackShortcutClick(
        pageType: String, bizId: Int, shortcut: MessageShortcut, convId: Long, shopId: Long, partnerId: Long
    ) = send(
        pageType, "click", "shortcut",
        "biz_id" to bizId, "shortcut_id" to shortcut.id, "shortcut_text" to shortcut.value, "conversation_id" to convId,
        "shopid" to shopId, "partner_id" to partnerId
    )

    fun trackButtonClick(shopId: Long, bizId: Int, convId: Long, partnerId: Long, button: String) = send(
        "chat_window", "click", button,
        "shopid" to shopId, "biz_id" to bizId, "conversation_id" to convId, "partner_id" to partnerId
    )

    fun trackBannerClick(convId: String, bannerId: Long, userId: Long, shopId: Long?, bizId: Int, pageType: String) =
        sendBanner(pageType, "click", convId, bannerId, userId, shopId, bizId)

    fun trackBannerImpression(convId: String, bannerId: Long, userId: Long, shopId: Long?, bizId: Int, pageType: String) =
        sendBanner(pageType, "impression", convId, bannerId, userId, shopId, bizId)

    fun trackBannerClose(convId: String, bannerId: Long, userId: Long, shopId: Long?, bizId: Int, pageType: String) =
        sendBanner(pageType, "close", convId, bannerId, userId, shopId, bizId)

    private fun sendBanner(
        pageType: String, action: String, convId: String, bannerId: Long, userId: Long, shopId: Long?, bizId: Int
    ) = send(
        pageType, action, "sticky_banner",
        "conversation_id" to convId, "banner_id" to bannerId, "userid" to userId, "shopid" to shopId, "biz_id" to bizId
    )

    fun trackLogisticsBannerClick(convId: Long, shopId: Long, bannerId: Long, partnerId: Long?, eventType: Int) =
        sendLogisticsBanner("click", convId, shopId, bannerId, partnerId, eventType)

    fun trackLogisticsBannerClose(convId: Long, shopId: Long, bannerId: Long, partnerId: Long?, eventType: Int) =
        sendLogisticsBanner("close", convId, shopId, bannerId, partnerId, eventType)

    private fun sendLogisticsBanner(
        action: String, convId: Long, shopId: Long, bannerId: Long, partnerId: Long?, eventType: Int
    ) = send(
        "chat_window", action, "logistics_banner",
        "conversation_id" to convId, "shopid" to shopId, "banner_id" to bannerId, "partner_id" to partnerId,
        "event_type" to eventType
    )

    fun trackOrderBannerClick(
        bannerId: String, convId: Long, orderSn: String, pageType: String, relation: OrderRelationType
    ) = sendOrderBanner(pageType, "click", bannerId, convId, orderSn, relation)

    fun trackOrderBannerClose(
        bannerId: String, convId: Long, orderSn: String, pageType: String, relation: OrderRelationType
    ) = sendOrderBanner(pageType, "close", bannerId, convId, orderSn, relation)

    private fun sendOrderBanner(
        pageType: String, action: String, bannerId: String, convId: Long, orderSn: String, relation: OrderRelationType
    ) = send(
        pageType, action, "order_banner",
        "banner_id" to bannerId, "conversation_id" to convId, "order_sn" to orderSn, "relation_type" to relation.value
    )
}
