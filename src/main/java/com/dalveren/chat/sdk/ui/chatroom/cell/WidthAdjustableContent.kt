package com.dalveren.chat.sdk.ui.chatroom.cell

/**
 * Marks a content view whose minimum width the row sets to the bubble's inner width, so the
 * content fills the bubble.
 */
interface WidthAdjustableContent
