/*
 * The user's feedback on a chat answer: positive with its content, or a dislike.
 */
package com.dalveren.livechat.addon.chat.proto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class FeedbackRequest(
    @SerializedName("positive") private val positive: Boolean = false,
    @SerializedName("content") private val content: String? = null
) {
    fun isPositive(): Boolean = positive
    fun getContent(): String? = content
}
