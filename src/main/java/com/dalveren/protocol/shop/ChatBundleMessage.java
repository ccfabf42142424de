/*
 * Defines a Wire protocol-buffer message with a repeated unsigned 64-bit list of message ids (tag
 * 1) and an unsigned 64-bit type (tag 2). An instance comes either from the public constructor or
 * from the nested Builder, whose build() passes its fields to the private constructor. Equality
 * compares both fields, and the hash is computed once and then cached.
 */
package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChatBundleMessage extends Message {
    /**
     * These defaults describe unset fields but no constructor applies them, so a null type passed
     * in stays null.
     */
    public static final List<Long> DEFAULT_MESSAGE_IDS = Collections.emptyList();
    public static final Long DEFAULT_TYPE = 0L;
    private static final String TAG = "ChatBundleMessage";
    private static final long serialVersionUID = 0;
    @ProtoField(
        label = Message.Label.REPEATED,
        tag = 1,
        type = Message.Datatype.UINT64
    )
    public final List<Long> message_ids;
    @ProtoField(
        tag = 2,
        type = Message.Datatype.UINT64
    )
    public final Long type;

    public ChatBundleMessage(List<Long> messageIds, Long type) {
        // The list goes through Message.immutableCopyOf, while type is stored as given.
        this.message_ids = Message.immutableCopyOf(messageIds);
        this.type = type;
    }

    private ChatBundleMessage(Builder builder) {
        this(builder.message_ids, builder.type);
        setBuilder(builder);
    }

    @Override  // com.squareup.wire.Message
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChatBundleMessage)) {
            return false;
        }
        ChatBundleMessage o = (ChatBundleMessage) other;
        if (!equals(this.message_ids, o.message_ids) || !equals(this.type, o.type)) {
            return false;
        }
        return true;
    }

    @Override  // com.squareup.wire.Message
    public int hashCode() {
        // The inherited hashCode field stays 0 until the first computation, so a result that is
        // itself 0 is recomputed on every call. A null list adds 1, the same as an empty list
        // (whose List hash is 1), so ids [] with type 5 give 1*37+5 = 42.
        int result = this.hashCode;
        if (result == 0) {
            List<Long> list = this.message_ids;
            int i = 0;
            int result2 = (list != null ? list.hashCode() : 1) * 37;
            Long l = this.type;
            if (l != null) {
                i = l.hashCode();
            }
            result = result2 + i;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChatBundleMessage> {
        public List<Long> message_ids;
        public Long type;

        public Builder() {
        }

        public Builder(ChatBundleMessage message) {
            super(message);
            // A null message leaves both fields null, the same state as the no-argument
            // constructor gives.
            if (message != null) {
                this.message_ids = Message.copyOf(message.message_ids);
                this.type = message.type;
            }
        }

        public Builder message_ids(List<Long> messageIds) {
            // The list setter routes through checkForNulls, while the type setter below assigns
            // directly. Both return the builder so calls can be chained before build().
            this.message_ids = Message.Builder.checkForNulls(messageIds);
            return this;
        }

        public Builder type(Long type) {
            this.type = type;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public ChatBundleMessage build() {
            return new ChatBundleMessage(this);
        }
    }
}
