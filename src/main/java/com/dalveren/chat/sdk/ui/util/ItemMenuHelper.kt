package com.dalveren.chat.sdk.ui.util

import androidx.appcompat.app.AppCompatActivity
import com.dalveren.chat.sdk.domain.model.ChatMessage

/**
 * The menu shown when a message row is clicked. The host app turns it on by setting [menu];
 * until then clicks on rows show nothing.
 */
class ItemMenuHelper private constructor() {

    var menu: ((ChatMessage, AppCompatActivity) -> Unit)? = null

    fun isMenuEnabled(): Boolean = menu != null

    fun showMenu(message: ChatMessage, activity: AppCompatActivity) {
        menu?.invoke(message, activity)
    }

    companion object {
        @JvmStatic
        val instance: ItemMenuHelper = ItemMenuHelper()
    }
}
