/*
 * Turns a received FAQ payload into a chat message. Each category becomes a titled list of
 * entries, and each question gets its own rebuilt question payload stamped with the parent's user,
 * shop and FAQ ids. The init block sets the opening text after the categories are built.
 */
package com.dalveren.app.data.viewmodel.chat

import com.dalveren.protocol.shop.ChatMsgFaq
import com.dalveren.protocol.shop.ChatMsgFaqQuestion
import com.squareup.wire.Message

private const val TAG = "ChatFaqMessage"

class ChatFaqMessage(remoteData: ChatMsgFaq) : ChatMessage() {

    data class ChatFaqCategory(
        val title: String,
        val faqEntries: List<ChatFaqEntry>
    )

    data class ChatFaqEntry(
        val questionId: Long,
        val text: String,
        val data: Message
    )

    val faqCategories = remoteData.categories?.map { category ->
        val entries = category.questions?.map { question ->
            val data = ChatMsgFaqQuestion.Builder()
                .userid(remoteData.userid)
                .shopid(remoteData.shopid)
                .faq_id(remoteData.faq_id)
                .text(question.text)
                .question_id(question.question_id).build()
            // A null question id falls back to 0L and null text to an empty string, but the built
            // payload keeps the raw values.
            ChatFaqEntry(
                questionId = question.question_id ?: 0L,
                text = question.text ?: "",
                data = data
            )
        }?.toList()
        /**
         * A category with null questions gets an empty entry list.
         */
        ChatFaqCategory(
            title = category.title,
            faqEntries = entries ?: emptyList()
        )
    }?.toList() ?: emptyList()

    init {
        setText(remoteData.opening)
    }

    override fun toString(): String {
        return "ChatFaqMessage(faqCategories=$faqCategories)"
    }
}
