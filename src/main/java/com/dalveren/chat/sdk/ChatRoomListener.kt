package com.dalveren.chat.sdk

import android.app.Activity

/**
 * The stages of a biz chat room's start that the host app hears about; the host hands its
 * implementation to ChatSdk.setChatRoomListener.
 */
interface ChatRoomListener {
    /** Called before the chat room sets itself up. */
    fun onChatRoomBeforeInit(activity: Activity)

    /** Called once the chat room for [bizType] is set up; [source] is where it was opened from. */
    fun onChatRoomAfterInit(activity: Activity, bizType: Int, source: String)

    /** Called when the chat room's first data has loaded. */
    fun onChatRoomDataReady(activity: Activity, bizType: Int)
}
