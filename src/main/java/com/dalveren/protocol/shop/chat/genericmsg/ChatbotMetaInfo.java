package com.dalveren.protocol.shop.chat.genericmsg;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ChatbotMetaInfo.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ChatbotMetaInfo extends Message {
    private static final long serialVersionUID = 0L;

    public ChatbotMetaInfo() {
    }

    private ChatbotMetaInfo(Builder builder) {
        this();
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChatbotMetaInfo)) {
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

    public static final class Builder extends Message.Builder<ChatbotMetaInfo> {
        public Builder() {
        }

        public Builder(ChatbotMetaInfo message) {
            super(message);
        }

        @Override
        public ChatbotMetaInfo build() {
            return new ChatbotMetaInfo(this);
        }
    }
}
