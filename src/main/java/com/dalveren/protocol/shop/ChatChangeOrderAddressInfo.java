/*
 * Defines a Wire protocol-buffer message pairing a nested ChatOrderInfo (tag 1) with a
 * BuyerAddress (tag 2). The private constructor used by Builder.build() forwards to the public
 * one, so both paths store the two references as given. Equality compares both nested messages,
 * and the hash combines their hashes once and caches the result.
 */
package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChatChangeOrderAddressInfo extends Message {
    private static final String TAG = "ChatChangeOrderAddressInfo";
    private static final long serialVersionUID = 0;
    @ProtoField(tag = 1)
    public final ChatOrderInfo order_info;
    @ProtoField(tag = 2)
    public final BuyerAddress buyer_address;

    /**
     * Both references are stored as passed, with no copy and no null check, so either field may be
     * null.
     */
    public ChatChangeOrderAddressInfo(ChatOrderInfo orderInfo, BuyerAddress buyerAddress) {
        this.order_info = orderInfo;
        this.buyer_address = buyerAddress;
    }

    private ChatChangeOrderAddressInfo(Builder builder) {
        this(builder.order_info, builder.buyer_address);
        setBuilder(builder);
    }

    @Override  // com.squareup.wire.Message
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChatChangeOrderAddressInfo)) {
            return false;
        }
        ChatChangeOrderAddressInfo o = (ChatChangeOrderAddressInfo) other;
        // Equality depends on both nested messages' own equals, so two wrappers match exactly when
        // their order info and address each match.
        if (!equals(this.order_info, o.order_info) || !equals(this.buyer_address, o.buyer_address)) {
            return false;
        }
        return true;
    }

    @Override  // com.squareup.wire.Message
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            ChatOrderInfo chatOrderInfo = this.order_info;
            int i = 0;
            // A null field adds 0, so with both fields null the result stays 0 and is recomputed
            // on each call. With field hashes 2 and 3 the result is 2*37+3 = 77. Swapping the two
            // values changes it to 3*37+2 = 113, so field order matters.
            int result2 = (chatOrderInfo != null ? chatOrderInfo.hashCode() : 0) * 37;
            BuyerAddress buyerAddress = this.buyer_address;
            if (buyerAddress != null) {
                i = buyerAddress.hashCode();
            }
            result = result2 + i;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChatChangeOrderAddressInfo> {
        public BuyerAddress buyer_address;
        public ChatOrderInfo order_info;

        public Builder() {
        }

        public Builder(ChatChangeOrderAddressInfo message) {
            super(message);
            // Copies the two references from an existing message; a null message leaves both
            // unset, as the no-argument constructor does.
            if (message != null) {
                this.order_info = message.order_info;
                this.buyer_address = message.buyer_address;
            }
        }

        /**
         * Setters store the value without checks and return the builder for chaining, so build()
         * may produce a message with null fields.
         */
        public Builder buyer_address(BuyerAddress buyerAddress) {
            this.buyer_address = buyerAddress;
            return this;
        }

        public Builder order_info(ChatOrderInfo orderInfo) {
            this.order_info = orderInfo;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public ChatChangeOrderAddressInfo build() {
            return new ChatChangeOrderAddressInfo(this);
        }
    }
}
