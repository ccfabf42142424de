/*
 * Immutable Wire protocol-buffer message with two int64 ids, six int32 codes and a string id, none
 * of them validated. A Builder collects values through chained setters. build() hands the builder
 * to the private constructor, which passes its fields positionally to the nine-argument public
 * constructor and then records the builder. equals compares all nine fields in declaration order.
 * hashCode folds them with a multiplier of 37 and memoizes the result in the inherited hashCode
 * field.
 */
package com.dalveren.protocol.shop.chat.genericmsg;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChatRRTrackingInfo extends Message {
    private static final long serialVersionUID = 0L;
    /**
     * Neither constructor substitutes these defaults; a field the builder never sets stays null.
     */
    public static final Long DEFAULT_SHOP_ID = 0L;
    public static final Long DEFAULT_ORDER_ID = 0L;
    public static final Integer DEFAULT_AVAILABLE_RR_TYPE = 0;
    public static final Integer DEFAULT_USER_INTENTION = 0;
    public static final Integer DEFAULT_INTENTION_FROM = 0;
    public static final Integer DEFAULT_RAISE_RR_SOURCE = 0;
    public static final Integer DEFAULT_BUTTON_SCENE_FOR_SENDER = 0;
    public static final Integer DEFAULT_BUTTON_SCENE_FOR_RECEIVER = 0;
    public static final String DEFAULT_SOURCE_MESSAGE_ID = "";
    /**
     * Tags 1 to 9 follow the declaration order, and encoded data finds each field by its tag.
     * Renumbering a tag would make earlier encoded messages read into the wrong field.
     */
    @ProtoField(
            tag = 1,
            type = Datatype.INT64
    )
    public final Long shop_id;
    @ProtoField(
            tag = 2,
            type = Datatype.INT64
    )
    public final Long order_id;
    /**
     * The six int32 codes are plain Integers with no range or value check, so any int or null is
     * stored as given.
     */
    @ProtoField(
            tag = 3,
            type = Datatype.INT32
    )
    public final Integer available_rr_type;
    @ProtoField(
            tag = 4,
            type = Datatype.INT32
    )
    public final Integer user_intention;
    @ProtoField(
            tag = 5,
            type = Datatype.INT32
    )
    public final Integer intention_from;
    @ProtoField(
            tag = 6,
            type = Datatype.INT32
    )
    public final Integer raise_rr_source;
    @ProtoField(
            tag = 7,
            type = Datatype.INT32
    )
    public final Integer button_scene_for_sender;
    @ProtoField(
            tag = 8,
            type = Datatype.INT32
    )
    public final Integer button_scene_for_receiver;
    @ProtoField(
            tag = 9,
            type = Datatype.STRING
    )
    public final String source_message_id;

    /**
     * The instanceof test returns false for null and for other message types.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ChatRRTrackingInfo)) {
            return false;
        } else {
            ChatRRTrackingInfo o = (ChatRRTrackingInfo)other;
            // The comparison walks the nine fields in declaration order and stops at the first
            // pair that differs.
            return equals(this.shop_id, o.shop_id)&&
                    equals(this.order_id, o.order_id)&&
                    equals(this.available_rr_type, o.available_rr_type)&&
                    equals(this.user_intention, o.user_intention)&&
                    equals(this.intention_from, o.intention_from)&&
                    equals(this.raise_rr_source, o.raise_rr_source)&&
                    equals(this.button_scene_for_sender, o.button_scene_for_sender)&&
                    equals(this.button_scene_for_receiver, o.button_scene_for_receiver)&&
                    equals(this.source_message_id, o.source_message_id);
        }
    }

    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // int arithmetic wraps silently on overflow, which still gives a consistent hash.
            // Example: shop_id 1 and order_id 2 give 1, then 1*37+2 = 39 before the codes are
            // folded in. With all nine fields null, every step stays 0, so nothing is cached.
            result = this.shop_id != null ? this.shop_id.hashCode() : 0;
            result = result * 37 + (this.order_id != null ? this.order_id.hashCode() : 0);
            result = result * 37 + (this.available_rr_type != null ? this.available_rr_type.hashCode() : 0);
            result = result * 37 + (this.user_intention != null ? this.user_intention.hashCode() : 0);
            result = result * 37 + (this.intention_from != null ? this.intention_from.hashCode() : 0);
            result = result * 37 + (this.raise_rr_source != null ? this.raise_rr_source.hashCode() : 0);
            result = result * 37 + (this.button_scene_for_sender != null ? this.button_scene_for_sender.hashCode() : 0);
            result = result * 37 + (this.button_scene_for_receiver != null ? this.button_scene_for_receiver.hashCode() : 0);
            result = result * 37 + (this.source_message_id != null ? this.source_message_id.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * Values are assigned in parameter order. Six of the parameters are Integer, so passing two
     * codes in swapped order still compiles and silently stores them in the wrong fields.
     */
    public ChatRRTrackingInfo(Long shop_id, Long order_id, Integer available_rr_type, Integer user_intention, Integer intention_from, Integer raise_rr_source, Integer button_scene_for_sender, Integer button_scene_for_receiver, String source_message_id) {
        this.shop_id = shop_id;
        this.order_id = order_id;
        this.available_rr_type = available_rr_type;
        this.user_intention = user_intention;
        this.intention_from = intention_from;
        this.raise_rr_source = raise_rr_source;
        this.button_scene_for_sender = button_scene_for_sender;
        this.button_scene_for_receiver = button_scene_for_receiver;
        this.source_message_id = source_message_id;
    }

    private ChatRRTrackingInfo(ChatRRTrackingInfo.Builder builder) {
        // These arguments must match the public constructor's order. Adding a field means updating
        // this call, that constructor, equals, hashCode and the Builder's copy constructor
        // together.
        this(builder.shop_id, builder.order_id, builder.available_rr_type, builder.user_intention, builder.intention_from, builder.raise_rr_source, builder.button_scene_for_sender, builder.button_scene_for_receiver, builder.source_message_id);
        this.setBuilder(builder);
    }

    /**
     * All Builder fields are public and start as null. Any field left unset reaches the message as
     * null.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<ChatRRTrackingInfo> {
        public Long shop_id;
        public Long order_id;
        public Integer available_rr_type;
        public Integer user_intention;
        public Integer intention_from;
        public Integer raise_rr_source;
        public Integer button_scene_for_sender;
        public Integer button_scene_for_receiver;
        public String source_message_id;

        public Builder() {
        }

        /**
         * super(message) runs before the null check, and a null message leaves all nine fields
         * null.
         */
        public Builder(ChatRRTrackingInfo message) {
            super(message);
            if (message != null) {
                this.shop_id = message.shop_id;
                this.order_id = message.order_id;
                this.available_rr_type = message.available_rr_type;
                this.user_intention = message.user_intention;
                this.intention_from = message.intention_from;
                this.raise_rr_source = message.raise_rr_source;
                this.button_scene_for_sender = message.button_scene_for_sender;
                this.button_scene_for_receiver = message.button_scene_for_receiver;
                this.source_message_id = message.source_message_id;
            }

        }

        /**
         * Each setter stores its argument unchecked and returns this for chaining, so passing null
         * clears a previously set value.
         */
        public ChatRRTrackingInfo.Builder shop_id(Long shop_id) {
            this.shop_id = shop_id;
            return this;
        }

        public ChatRRTrackingInfo.Builder order_id(Long order_id) {
            this.order_id = order_id;
            return this;
        }

        public ChatRRTrackingInfo.Builder available_rr_type(Integer available_rr_type) {
            this.available_rr_type = available_rr_type;
            return this;
        }

        public ChatRRTrackingInfo.Builder user_intention(Integer user_intention) {
            this.user_intention = user_intention;
            return this;
        }

        public ChatRRTrackingInfo.Builder intention_from(Integer intention_from) {
            this.intention_from = intention_from;
            return this;
        }

        public ChatRRTrackingInfo.Builder raise_rr_source(Integer raise_rr_source) {
            this.raise_rr_source = raise_rr_source;
            return this;
        }

        /**
         * The sender and receiver scene codes are separate fields; setting one leaves the other
         * unchanged.
         */
        public ChatRRTrackingInfo.Builder button_scene_for_sender(Integer button_scene_for_sender) {
            this.button_scene_for_sender = button_scene_for_sender;
            return this;
        }

        public ChatRRTrackingInfo.Builder button_scene_for_receiver(Integer button_scene_for_receiver) {
            this.button_scene_for_receiver = button_scene_for_receiver;
            return this;
        }

        /**
         * source_message_id is stored as given. An empty string and null are distinct values for
         * equals and hashCode.
         */
        public ChatRRTrackingInfo.Builder source_message_id(String source_message_id) {
            this.source_message_id = source_message_id;
            return this;
        }

        /**
         * Every call creates a new message from the builder's current values. All fields are boxed
         * numbers or strings, so later setter calls do not change messages already built.
         */
        public ChatRRTrackingInfo build() {
            return new ChatRRTrackingInfo(this);
        }
    }
}
