/*
 * Wraps an activity in an ActivityBridgeModules and returns it as the only web bridge module
 * provider in the list.
 */
package com.dalveren.sz.chatbot.provider

import android.app.Activity
import com.dalveren.base.BaseEntity
import com.dalveren.web.sdk.bridge.internal.WebBridgeModule

class ChatBotModuleProvider : BaseEntity() {
    fun getModuleProviders(activity: Activity): List<WebBridgeModule> =
        listOf(
            ActivityBridgeModules(activity),
        )
}
