package com.dalveren.protocol.action;

import com.dalveren.protocol.shop.Order;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

/**
 * Wire message ResponseOrderList.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ResponseOrderList extends Message {
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_ERRCODE = 0;
    public static final List<OrderInfo> DEFAULT_INFO = Collections.emptyList();
    public static final List<Order> DEFAULT_ORDER = Collections.emptyList();
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_TOTAL_ORDERS = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer errcode;

    @ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = OrderInfo.class)
    public final List<OrderInfo> info;

    @ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = Order.class)
    public final List<Order> order;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String requestid;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer total_orders;

    public ResponseOrderList(Integer errcode, List<OrderInfo> info, List<Order> order, String requestid, Integer total_orders) {
        this.errcode = errcode;
        this.info = Message.immutableCopyOf(info);
        this.order = Message.immutableCopyOf(order);
        this.requestid = requestid;
        this.total_orders = total_orders;
    }

    private ResponseOrderList(Builder builder) {
        this(builder.errcode, builder.info, builder.order, builder.requestid, builder.total_orders);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ResponseOrderList)) {
            return false;
        }
        ResponseOrderList o = (ResponseOrderList) other;
        return equals(this.errcode, o.errcode)
                && equals(this.info, o.info)
                && equals(this.order, o.order)
                && equals(this.requestid, o.requestid)
                && equals(this.total_orders, o.total_orders);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (errcode != null ? errcode.hashCode() : 0);
            result = result * 37 + (info != null ? info.hashCode() : 1);
            result = result * 37 + (order != null ? order.hashCode() : 1);
            result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
            result = result * 37 + (total_orders != null ? total_orders.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ResponseOrderList> {
        public Integer errcode;
        public List<OrderInfo> info;
        public List<Order> order;
        public String requestid;
        public Integer total_orders;

        public Builder() {
        }

        public Builder(ResponseOrderList message) {
            super(message);
            if (message == null) {
                return;
            }
            this.errcode = message.errcode;
            this.info = Message.copyOf(message.info);
            this.order = Message.copyOf(message.order);
            this.requestid = message.requestid;
            this.total_orders = message.total_orders;
        }

        public Builder errcode(Integer errcode) {
            this.errcode = errcode;
            return this;
        }

        public Builder info(List<OrderInfo> info) {
            this.info = checkForNulls(info);
            return this;
        }

        public Builder order(List<Order> order) {
            this.order = checkForNulls(order);
            return this;
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder total_orders(Integer total_orders) {
            this.total_orders = total_orders;
            return this;
        }

        @Override
        public ResponseOrderList build() {
            return new ResponseOrderList(this);
        }
    }
}
