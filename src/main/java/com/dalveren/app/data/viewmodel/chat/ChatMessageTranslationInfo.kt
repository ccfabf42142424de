/*
 * Holds translated text, language and source copied from a message's text info, or null when no
 * translation object is present.
 */
package com.dalveren.app.data.viewmodel.chat

import android.text.TextUtils
import com.dalveren.protocol.shop.ChatTextInfo

private const val TAG = "ChatMessageTranslationInfo"

/**
 * Data object to hold translated text message information.
 */
data class ChatMessageTranslationInfo (
    val translatedText: String?,
    val translatedLanguage: String?,
    val translatedSource: String?
) {
    /**
     * False when the text is null and also when it is empty.
     */
    val isTranslationAvailable: Boolean
        get() = !TextUtils.isEmpty(translatedText)

    companion object {
        fun from(textInfo: ChatTextInfo): ChatMessageTranslationInfo? {
            // Inside apply, this refers to the nested translated_text object; when that object is
            // null, the block is skipped and the method returns null.
            textInfo.translated_text?.apply {
                return ChatMessageTranslationInfo(this.translated_text,this.translated_language,this.source)
            }
            return null
        }
    }
}
