package com.dalveren.chat.sdk.data.utils

/** The colour scheme of a row's time/status: DARK for dark bubbles, LIGHT otherwise. */
enum class ChatTimestampStyle {
    LIGHT, DARK
}
