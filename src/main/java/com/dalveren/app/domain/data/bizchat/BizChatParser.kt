/*
 * Turns a stored DBBizChatMessage into a view-model ChatMessage. The content bytes are decoded by
 * type code: 0 is text and 1 is image. A decode failure yields an unsupported notice, and any
 * other code yields the general fallback text. In each of those fallback cases the type becomes 0.
 * Shared fields are copied last, through BizChatMessageDataMapper.
 */
package com.dalveren.app.domain.data.bizchat

import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.app.AppStrings
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.data.store.DataStoreHolder
import com.dalveren.app.data.viewmodel.chat.ChatImageMessage
import com.dalveren.app.data.viewmodel.chat.ChatMessage
import com.dalveren.app.data.viewmodel.chat.ChatMessageTranslationInfo
import com.dalveren.app.database.orm.bean.bizchat.DBBizChatMessage
import com.dalveren.app.network.ProtoParser
import com.dalveren.app.util.LogFormatter
import com.dalveren.protocol.shop.ChatGeneralText
import com.dalveren.protocol.shop.ChatImageInfo
import com.dalveren.protocol.shop.ChatTextInfo

object BizChatParser {
    @JvmStatic
    fun toChatMessage(dbObject: DBBizChatMessage): ChatMessage {
        // The participant store is read only for images sent by someone other than the current
        // user.
        val store = ShopeeApplication.get().component.bizChatParticipantStore()
        var result: ChatMessage = ChatMessage()
        // Starts as the stored code and is replaced by the 0 that each fallback returns.
        var resultType = dbObject.type
        when (dbObject.type) {
            // text message
            0 -> try {
                // On success the hint keeps %1$s for a later format call. For example, the text
                // 50% off gives the hint %1$s: 50%% off.
                val info = ProtoParser.WireParser.parseFrom(
                    dbObject.content,
                    0,
                    dbObject.content.size,
                    ChatTextInfo::class.java
                )
                result.text = info.text
                result.translationInfo = ChatMessageTranslationInfo.from(info)
                // escape % so the hint can be used as a format string
                result.hintText = "%1\$s: " + info.text.replace("%".toRegex(), "%%")
            } catch (ignored: Exception) {
                resultType = applyUnsupportedText(result)
            }

            // image message
            1 -> {
                // Result becomes the image subclass only after every field is set, so a failure
                // part-way falls back on the untouched plain ChatMessage.
                val imageInfoMessage = ChatImageMessage()
                try {
                    val info = ProtoParser.WireParser.parseFrom(
                        dbObject.content,
                        0,
                        dbObject.content.size,
                        ChatImageInfo::class.java
                    )
                    imageInfoMessage.imageUrl = info.imageUrl
                    imageInfoMessage.thumbUrl = info.thumbUrl
                    imageInfoMessage.thumbWidth = info.thumbWidth?.toInt() ?: 0
                    imageInfoMessage.thumbHeight = info.thumbHeight?.toInt() ?: 0
                    // For the current user the caption is a fixed string. Otherwise it uses the
                    // participant's name, or an unknown-participant label when the store has no
                    // entry for the sender.
                    if (isCurrentUser(dbObject.fromUser)) {
                        imageInfoMessage.text = ResourceUtils.getString(AppStrings.chatImageSentBySelf)
                    } else {
                        val participant = store.getParticipant(dbObject.fromUser)
                        if (participant != null) {
                            imageInfoMessage.text =
                                ResourceUtils.getFormattedString(
                                    AppStrings.chatImageSentByParticipant,
                                    participant.name
                                )
                        } else {
                            imageInfoMessage.text = ResourceUtils.getFormattedString(
                                AppStrings.chatImageSentByParticipant,
                                ResourceUtils.getString(AppStrings.chatUnknownParticipant)
                            )
                        }
                    }
                    imageInfoMessage.hintText = ResourceUtils.getString(AppStrings.chatImageHint)
                    result = imageInfoMessage
                } catch (ignored: Throwable) {
                    resultType = applyUnsupportedText(result)
                }
            }

            else -> {
                // Every type code other than 0 and 1 goes to the general-text fallback.
                resultType = applyGeneralText(result, dbObject)
            }
        }

        // Runs after result has its final class, so the common fields land on the image message
        // when one was built.
        BizChatMessageDataMapper.fillChatMessage(dbObject, result)

        result.type = resultType
        return result
    }

    /**
     * True only when the id is non-null and equals the stored user id narrowed to Int. When no
     * user is stored, that id falls back to -1.
     */
    fun isCurrentUser(integer: Int?): Boolean {
        val currentUserId = LogFormatter.toIntSafely(
            "BizChatParser",
            DataStoreHolder.getInstance().userId().getOr(-1L)
        )
        return integer != null && integer == currentUserId
    }

    fun applyUnsupportedText(result: ChatMessage): Int {
        result.text = "⛔ " + ResourceUtils.getString(AppStrings.chatUnsupportedMessage)
        return 0
    }

    /**
     * Decodes the optional unsupported bytes, ignoring any failure, then sets the text from the
     * message in the device language.
     */
    fun applyGeneralText(result: ChatMessage, dbObject: DBBizChatMessage): Int {
        val localeForUnknownText = ShopeeApplication.get().component.deviceStore().getLanguage()
        dbObject.unsupportedInfo?.let {
            try {
                result.unsupportedText = ProtoParser.WireParser.parseFrom(it, 0, it.size, ChatGeneralText::class.java)
            } catch (e: Throwable) {
            }
        }
        result.text = result.getUnsupportedText(localeForUnknownText)
        return 0
    }
}
