package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message GetOrderDetail.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class GetOrderDetail extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_REQUESTID = "";
    public static final Long DEFAULT_SHOPID = 0L;
    public static final Long DEFAULT_ORDERID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String requestid;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long shopid;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long orderid;

    public GetOrderDetail(String requestid, Long shopid, Long orderid) {
        this.requestid = requestid;
        this.shopid = shopid;
        this.orderid = orderid;
    }

    private GetOrderDetail(Builder builder) {
        this(builder.requestid, builder.shopid, builder.orderid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetOrderDetail)) {
            return false;
        }
        GetOrderDetail o = (GetOrderDetail) other;
        return equals(this.requestid, o.requestid)
                && equals(this.shopid, o.shopid)
                && equals(this.orderid, o.orderid);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (requestid != null ? requestid.hashCode() : 0);
            result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
            result = result * 37 + (orderid != null ? orderid.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetOrderDetail> {
        public String requestid;
        public Long shopid;
        public Long orderid;

        public Builder() {
        }

        public Builder(GetOrderDetail message) {
            super(message);
            if (message == null) {
                return;
            }
            this.requestid = message.requestid;
            this.shopid = message.shopid;
            this.orderid = message.orderid;
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder shopid(Long shopid) {
            this.shopid = shopid;
            return this;
        }

        public Builder orderid(Long orderid) {
            this.orderid = orderid;
            return this;
        }

        @Override
        public GetOrderDetail build() {
            return new GetOrderDetail(this);
        }
    }
}
