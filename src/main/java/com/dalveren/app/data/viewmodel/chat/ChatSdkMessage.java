/*
 * Wraps a chat SDK payload in the app's ChatMessage model so the raw SDK object travels with the
 * base fields. getTypeID resolves the inherited type through the shared ChatManager registry.
 */
package com.dalveren.app.data.viewmodel.chat;

import com.facebook.common.internal.Objects;
import com.dalveren.sdk.modules.chat.ChatManager;
import com.dalveren.sdk.modules.chat.ChatPayload;
import com.dalveren.sdk.modules.chat.internal.ChatRegistry;

public class ChatSdkMessage extends ChatMessage {
	private static final String TAG = "ChatSdkMessage";

	private ChatPayload mInnerMessage;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		// Base fields are compared first, so two wrappers with equal payloads but different base
		// data stay unequal.
		if (!super.equals(o)) return false;

		ChatSdkMessage that = (ChatSdkMessage) o;
		// Both sides must hold equal payloads.
		return Objects.equal(mInnerMessage, that.mInnerMessage);
	}

	public ChatPayload getSDKMessage() {
		return mInnerMessage;
	}

	// Looks up the SDK registry entry for this message type; 0 when none is registered.
	public int getTypeID() {
		ChatRegistry.Entry entry = ChatManager.getInstance().getRegistry().getEntry(getType());
		return entry != null ? entry.getType() : 0;
	}

	public void setSDKMessage(ChatPayload payload) {
		this.mInnerMessage = payload;
	}
}
