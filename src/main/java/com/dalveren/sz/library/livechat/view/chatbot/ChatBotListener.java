/*
 * Callback that receives a chatbot action's content together with its activity and session.
 */
package com.dalveren.sz.library.livechat.view.chatbot;

import android.app.Activity;

public interface ChatBotListener {
    void onAction(Activity activity, ChatBotSession chatBotSession, String content);
}
