/*
 * Holds the Gson-mapped feedback request: a show flag that defaults to false and an optional url
 * that stays null when absent, compared by value.
 */
package com.dalveren.sz.livechat.addon.livechatfeedbackshow.proto

import com.google.gson.annotations.SerializedName

class FeedbackShowRequest {
    @SerializedName("show")
    val show: Boolean = false

    @SerializedName("url")
    val url: String? = null

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else other is FeedbackShowRequest
            && show == other.show
            && url == other.url
    }

    override fun hashCode(): Int {
        // The hash starts at 1 or 0 from show and adds url's hash after multiplying by 31, with
        // null adding 0; show true and url null give 31.
        var result: Int = if (show) 1 else 0
        result = result * 31 + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LiveChatFeedbackShowRequest(mShow=$show, mUrl=$url)"
    }
}
