package com.dalveren.sdk.modules.chat;

/**
 * A chat message handed to ChatManager for dispatch.
 */
public class ChatMessage {
}
