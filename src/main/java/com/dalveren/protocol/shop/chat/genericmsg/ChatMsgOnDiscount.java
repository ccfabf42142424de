/*
 * Immutable Wire protocol-buffer message holding a uint64 id and two uint32 times. It is filled
 * through a chained Builder and compared field by field. build() passes the builder to the private
 * constructor, which assigns the three fields and then records the builder. hashCode is memoized
 * in the inherited hashCode field.
 */
package com.dalveren.protocol.shop.chat.genericmsg;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChatMsgOnDiscount extends Message {

    public static final Long  DEFAULT_ON_DISCOUNT_ID = 0L;
    public static final Integer DEFAULT_START_TIME = 0;
    /**
     * DEFAULT_END_TIME reuses the DEFAULT_START_TIME object, so both defaults are the same boxed
     * 0. Neither constructor substitutes them for null.
     */
    public static final Integer DEFAULT_END_TIME = DEFAULT_START_TIME;
    private static final long  serialVersionUID      = 0L;

    /**
     * The wire types are unsigned but Java's Long and Integer are signed. A uint32 above
     * 2147483647, or a uint64 above Long.MAX_VALUE, therefore appears here as a negative number.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT64)
    public final Long on_discount_id;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer start_time;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer end_time;

    /**
     * setBuilder can only follow the delegating this(...) call, because Java requires that call to
     * come first.
     */
    private ChatMsgOnDiscount(ChatMsgOnDiscount.Builder builder) {
        this(builder.on_discount_id, builder.start_time, builder.end_time);
        setBuilder(builder);
    }

    public ChatMsgOnDiscount(Long on_discount_id, Integer start_time, Integer end_time) {
        this.on_discount_id = on_discount_id;
        this.start_time = start_time;
        this.end_time = end_time;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChatMsgOnDiscount)) {
            return false;
        }
        ChatMsgOnDiscount o = (ChatMsgOnDiscount) obj;
        // All three fields must match; the comparison stops at the first difference.
        return equals(this.on_discount_id, o.on_discount_id) && equals(this.start_time, o.start_time) && equals(this.end_time, o.end_time);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: id 5, start 10 and end 20 give 5, then 5*37+10 = 195, then 195*37+20 =
            // 7235, which is cached. An all-null message yields 0 and is rehashed on each call.
            result = this.on_discount_id != null ? this.on_discount_id.hashCode() : 0;
            result = result * 37 + (this.start_time != null ? this.start_time.hashCode() : 0);
            result = result * 37 + (this.end_time != null ? this.end_time.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChatMsgOnDiscount> {

        public Long on_discount_id;
        public Integer start_time;
        public Integer end_time;

        public Builder() {
        }

        /**
         * A null message returns early and leaves all three fields null.
         */
        public Builder(ChatMsgOnDiscount message) {
            super(message);
            if (message == null) { return; }
            this.on_discount_id = message.on_discount_id;
            this.start_time = message.start_time;
            this.end_time = message.end_time;
        }

        public ChatMsgOnDiscount.Builder on_discount_id(Long on_discount_id) {
            this.on_discount_id = on_discount_id;
            return  this;
        }

        public ChatMsgOnDiscount.Builder start_time(Integer start_time) {
            this.start_time = start_time;
            return  this;
        }

        public ChatMsgOnDiscount.Builder end_time(Integer end_time) {
            this.end_time = end_time;
            return  this;
        }

        @Override
        public ChatMsgOnDiscount build() {
            return new ChatMsgOnDiscount(this);
        }
    }
}
