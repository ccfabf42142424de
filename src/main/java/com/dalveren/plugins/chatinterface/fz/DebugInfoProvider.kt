package com.dalveren.plugins.chatinterface.fz

import android.app.Activity

/** Shows chat debug information in debug builds; the host app provides it. */
interface DebugInfoProvider {
    /** A printable form of a biz chat's info. */
    fun getBizChatInfo(info: Any): String

    fun show(info: DebugInfo, activity: Activity)

    data class DebugInfo(val items: List<Item>) {
        data class Item(val title: String, val content: String)
    }
}
