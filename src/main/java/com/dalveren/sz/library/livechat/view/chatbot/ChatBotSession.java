/*
 * Session type that ChatBotListener passes with each action; it has no members.
 */
package com.dalveren.sz.library.livechat.view.chatbot;

public class ChatBotSession {
}
