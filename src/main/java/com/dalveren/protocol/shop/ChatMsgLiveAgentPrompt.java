package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ChatMsgLiveAgentPrompt.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ChatMsgLiveAgentPrompt extends Message {
    private static final long serialVersionUID = 0L;

    public ChatMsgLiveAgentPrompt() {
    }

    private ChatMsgLiveAgentPrompt(Builder builder) {
        this();
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChatMsgLiveAgentPrompt)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = 1;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChatMsgLiveAgentPrompt> {
        public Builder() {
        }

        public Builder(ChatMsgLiveAgentPrompt message) {
            super(message);
        }

        @Override
        public ChatMsgLiveAgentPrompt build() {
            return new ChatMsgLiveAgentPrompt(this);
        }
    }
}
