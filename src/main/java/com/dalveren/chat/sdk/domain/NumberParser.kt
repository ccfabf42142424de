package com.dalveren.chat.sdk.domain

/** Reads ids that arrive as text; text that is no number reads as 0. */
object NumberParser {
    @JvmStatic
    fun parseLong(value: String?): Long = value?.trim()?.toLongOrNull() ?: 0L
}
