package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ChatMsgLiveAgent.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ChatMsgLiveAgent extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_TEXT = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String text;

    public ChatMsgLiveAgent(String text) {
        this.text = text;
    }

    private ChatMsgLiveAgent(Builder builder) {
        this(builder.text);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChatMsgLiveAgent)) {
            return false;
        }
        ChatMsgLiveAgent o = (ChatMsgLiveAgent) other;
        return equals(this.text, o.text);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (text != null ? text.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChatMsgLiveAgent> {
        public String text;

        public Builder() {
        }

        public Builder(ChatMsgLiveAgent message) {
            super(message);
            if (message == null) {
                return;
            }
            this.text = message.text;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        @Override
        public ChatMsgLiveAgent build() {
            return new ChatMsgLiveAgent(this);
        }
    }
}
