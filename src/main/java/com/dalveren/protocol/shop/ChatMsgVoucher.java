package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ChatMsgVoucher.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ChatMsgVoucher extends Message {
    private static final long serialVersionUID = 0L;

    public ChatMsgVoucher() {
    }

    private ChatMsgVoucher(Builder builder) {
        this();
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChatMsgVoucher)) {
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

    public static final class Builder extends Message.Builder<ChatMsgVoucher> {
        public Builder() {
        }

        public Builder(ChatMsgVoucher message) {
            super(message);
        }

        @Override
        public ChatMsgVoucher build() {
            return new ChatMsgVoucher(this);
        }
    }
}
