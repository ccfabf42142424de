/*
 * Immutable Wire protocol-buffer message with a single string field, recommend_info. It is built
 * through a Builder, and equals and hashCode depend on that field alone.
 */
package com.dalveren.protocol.shop.chat.genericmsg;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChatProductExtendedInfo extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_RECOMMEND_INFO = "";
    @ProtoField(
            tag = 1,
            type = Datatype.STRING
    )
    public final String recommend_info;

    public ChatProductExtendedInfo(String recommend_info) {
        this.recommend_info = recommend_info;
    }

    /**
     * this(...) must come first, so setBuilder runs only after recommend_info is assigned.
     */
    private ChatProductExtendedInfo(ChatProductExtendedInfo.Builder builder) {
        this(builder.recommend_info);
        this.setBuilder(builder);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ChatProductExtendedInfo)) {
            return false;
        } else {
            ChatProductExtendedInfo o = (ChatProductExtendedInfo)other;
            return equals(this.recommend_info, o.recommend_info);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // A null recommend_info, or a string whose hashCode is 0, gives 0. A result of 0 is
            // never cached, so it is recomputed on each call.
            result = this.recommend_info != null ? this.recommend_info.hashCode() : 0;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ChatProductExtendedInfo> {
        public String recommend_info;

        public Builder() {
        }

        /**
         * A null message leaves recommend_info null, though super(message) still runs first.
         */
        public Builder(ChatProductExtendedInfo message) {
            super(message);
            if (message != null) {
                this.recommend_info = message.recommend_info;
            }

        }

        public ChatProductExtendedInfo.Builder recommend_info(String recommend_info) {
            this.recommend_info = recommend_info;
            return this;
        }

        /**
         * Each call returns a new message from the builder's current value.
         */
        public ChatProductExtendedInfo build() {
            return new ChatProductExtendedInfo(this);
        }
    }
}
