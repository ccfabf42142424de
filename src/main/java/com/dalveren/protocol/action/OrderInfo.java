package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message OrderInfo.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class OrderInfo extends Message {
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_ORDERID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long orderid;

    public OrderInfo(Long orderid) {
        this.orderid = orderid;
    }

    private OrderInfo(Builder builder) {
        this(builder.orderid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof OrderInfo)) {
            return false;
        }
        OrderInfo o = (OrderInfo) other;
        return equals(this.orderid, o.orderid);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (orderid != null ? orderid.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<OrderInfo> {
        public Long orderid;

        public Builder() {
        }

        public Builder(OrderInfo message) {
            super(message);
            if (message == null) {
                return;
            }
            this.orderid = message.orderid;
        }

        public Builder orderid(Long orderid) {
            this.orderid = orderid;
            return this;
        }

        @Override
        public OrderInfo build() {
            return new OrderInfo(this);
        }
    }
}
