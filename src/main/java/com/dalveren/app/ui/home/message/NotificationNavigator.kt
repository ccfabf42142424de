package com.dalveren.app.ui.home.message

import com.google.gson.JsonObject
import com.dalveren.app.tracking.trackingv3.PageTracker
import com.dalveren.app.tracking.trackingv3.model.Info.InfoBuilder
import com.dalveren.app.ui.base.BaseActivity

/**
 * Tracking of the message tab's conversation list: the impression info its rows are reported
 * with, and the click on a conversation.
 */
class NotificationNavigator private constructor() {

    fun createInfoBuilder(): InfoBuilder =
        PageTracker.createInfoBuilder(PAGE_TYPE, TARGET_CONVERSATION, SECTION_CONVERSATION_LIST)

    fun onConversationClicked(activity: BaseActivity, conversationId: String) {
        val data = JsonObject().apply { addProperty("conversation_id", conversationId) }
        activity.biTrackerV3?.trackClick(TARGET_CONVERSATION, SECTION_CONVERSATION_LIST, data, PAGE_TYPE)
    }

    companion object {
        private const val PAGE_TYPE = "chat_list"
        private const val TARGET_CONVERSATION = "conversation"
        private const val SECTION_CONVERSATION_LIST = "conversation_list"

        @JvmStatic
        val instance: NotificationNavigator by lazy { NotificationNavigator() }
    }
}
