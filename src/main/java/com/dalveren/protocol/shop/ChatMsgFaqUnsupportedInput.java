package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ChatMsgFaqUnsupportedInput.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ChatMsgFaqUnsupportedInput extends Message {
    private static final long serialVersionUID = 0L;

    public ChatMsgFaqUnsupportedInput() {
    }

    private ChatMsgFaqUnsupportedInput(Builder builder) {
        this();
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChatMsgFaqUnsupportedInput)) {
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

    public static final class Builder extends Message.Builder<ChatMsgFaqUnsupportedInput> {
        public Builder() {
        }

        public Builder(ChatMsgFaqUnsupportedInput message) {
            super(message);
        }

        @Override
        public ChatMsgFaqUnsupportedInput build() {
            return new ChatMsgFaqUnsupportedInput(this);
        }
    }
}
