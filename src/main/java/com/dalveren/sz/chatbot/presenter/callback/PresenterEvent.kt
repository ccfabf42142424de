package com.dalveren.sz.chatbot.presenter.callback

import android.content.Context

/**
 * An event handed to the chat bot presenter: it runs the event when the chat asks for the
 * satisfaction feedback page of a chat.
 */
interface PresenterEvent {
    fun launchFeedback(application: Context, chatKey: String?, tokenSuffix: String?, channel: String?)
}
