package com.dalveren.sdk.modules.chat;

/**
 * Base of a plugin's view for one kind of chat message, typed by the message content it shows.
 */
public abstract class ChatMessageView<T> {
}
