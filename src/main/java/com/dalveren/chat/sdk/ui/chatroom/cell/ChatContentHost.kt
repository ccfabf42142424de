package com.dalveren.chat.sdk.ui.chatroom.cell

import com.dalveren.chat.sdk.data.utils.ChatTimestampStyle
import com.dalveren.chat.sdk.ui.chatroom.ChatContentContainer
import com.dalveren.sdk.modules.chat.callback.PositionTypeData

/**
 * A chat row as seen by the content view it holds: the content can place the row's time/status,
 * restyle it, change the bubble background and reach the bubble container.
 */
interface ChatContentHost {
    fun updateStatus(status: PositionTypeData)

    fun applyTheme(style: ChatTimestampStyle)

    /** A drawable resource id; 0 removes the bubble background. */
    fun setContentBackground(drawableId: Int)

    fun getChatContentContainer(): ChatContentContainer
}
