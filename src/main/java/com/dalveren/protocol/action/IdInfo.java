package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message IdInfo.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class IdInfo extends Message {
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_BUYER_ID = 0L;
    public static final Long DEFAULT_CHECKOUT_ID = 0L;
    public static final Long DEFAULT_ITEMID = 0L;
    public static final Long DEFAULT_ORDERID = 0L;
    public static final Long DEFAULT_REFUND_ID = 0L;
    public static final Long DEFAULT_RETURN_ID = 0L;
    public static final Long DEFAULT_SHOPID = 0L;
    public static final Integer DEFAULT_TASKID = 0;
    public static final Long DEFAULT_WITHDRAWAL_ID = 0L;
    public static final Long DEFAULT_TRANSACTION_ID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long buyer_id;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long checkout_id;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long itemid;

    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long orderid;

    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long refund_id;

    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long return_id;

    @ProtoField(tag = 7, type = Message.Datatype.INT64)
    public final Long shopid;

    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer taskid;

    @ProtoField(tag = 9, type = Message.Datatype.INT64)
    public final Long withdrawal_id;

    @ProtoField(tag = 10, type = Message.Datatype.INT64)
    public final Long transaction_id;

    public IdInfo(Long buyer_id, Long checkout_id, Long itemid, Long orderid, Long refund_id, Long return_id, Long shopid, Integer taskid, Long withdrawal_id, Long transaction_id) {
        this.buyer_id = buyer_id;
        this.checkout_id = checkout_id;
        this.itemid = itemid;
        this.orderid = orderid;
        this.refund_id = refund_id;
        this.return_id = return_id;
        this.shopid = shopid;
        this.taskid = taskid;
        this.withdrawal_id = withdrawal_id;
        this.transaction_id = transaction_id;
    }

    private IdInfo(Builder builder) {
        this(builder.buyer_id, builder.checkout_id, builder.itemid, builder.orderid, builder.refund_id, builder.return_id, builder.shopid, builder.taskid, builder.withdrawal_id, builder.transaction_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IdInfo)) {
            return false;
        }
        IdInfo o = (IdInfo) other;
        return equals(this.buyer_id, o.buyer_id)
                && equals(this.checkout_id, o.checkout_id)
                && equals(this.itemid, o.itemid)
                && equals(this.orderid, o.orderid)
                && equals(this.refund_id, o.refund_id)
                && equals(this.return_id, o.return_id)
                && equals(this.shopid, o.shopid)
                && equals(this.taskid, o.taskid)
                && equals(this.withdrawal_id, o.withdrawal_id)
                && equals(this.transaction_id, o.transaction_id);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (buyer_id != null ? buyer_id.hashCode() : 0);
            result = result * 37 + (checkout_id != null ? checkout_id.hashCode() : 0);
            result = result * 37 + (itemid != null ? itemid.hashCode() : 0);
            result = result * 37 + (orderid != null ? orderid.hashCode() : 0);
            result = result * 37 + (refund_id != null ? refund_id.hashCode() : 0);
            result = result * 37 + (return_id != null ? return_id.hashCode() : 0);
            result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
            result = result * 37 + (taskid != null ? taskid.hashCode() : 0);
            result = result * 37 + (withdrawal_id != null ? withdrawal_id.hashCode() : 0);
            result = result * 37 + (transaction_id != null ? transaction_id.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<IdInfo> {
        public Long buyer_id;
        public Long checkout_id;
        public Long itemid;
        public Long orderid;
        public Long refund_id;
        public Long return_id;
        public Long shopid;
        public Integer taskid;
        public Long withdrawal_id;
        public Long transaction_id;

        public Builder() {
        }

        public Builder(IdInfo message) {
            super(message);
            if (message == null) {
                return;
            }
            this.buyer_id = message.buyer_id;
            this.checkout_id = message.checkout_id;
            this.itemid = message.itemid;
            this.orderid = message.orderid;
            this.refund_id = message.refund_id;
            this.return_id = message.return_id;
            this.shopid = message.shopid;
            this.taskid = message.taskid;
            this.withdrawal_id = message.withdrawal_id;
            this.transaction_id = message.transaction_id;
        }

        public Builder buyer_id(Long buyer_id) {
            this.buyer_id = buyer_id;
            return this;
        }

        public Builder checkout_id(Long checkout_id) {
            this.checkout_id = checkout_id;
            return this;
        }

        public Builder itemid(Long itemid) {
            this.itemid = itemid;
            return this;
        }

        public Builder orderid(Long orderid) {
            this.orderid = orderid;
            return this;
        }

        public Builder refund_id(Long refund_id) {
            this.refund_id = refund_id;
            return this;
        }

        public Builder return_id(Long return_id) {
            this.return_id = return_id;
            return this;
        }

        public Builder shopid(Long shopid) {
            this.shopid = shopid;
            return this;
        }

        public Builder taskid(Integer taskid) {
            this.taskid = taskid;
            return this;
        }

        public Builder withdrawal_id(Long withdrawal_id) {
            this.withdrawal_id = withdrawal_id;
            return this;
        }

        public Builder transaction_id(Long transaction_id) {
            this.transaction_id = transaction_id;
            return this;
        }

        @Override
        public IdInfo build() {
            return new IdInfo(this);
        }
    }
}
