package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

/**
 * Wire message Order.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class Order extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_ACTUAL_CARRIER = "";
    public static final Long DEFAULT_ACTUAL_PRICE = 0L;
    public static final Integer DEFAULT_CANCEL_TIME = 0;
    public static final Long DEFAULT_CHECKOUTID = 0L;
    public static final Integer DEFAULT_COMPLETE_TIME = 0;
    public static final Integer DEFAULT_CREATE_TIME = 0;
    public static final String DEFAULT_CURRENCY = "";
    public static final Integer DEFAULT_DELIVERY_TIME = 0;
    public static final Long DEFAULT_ESCROW_FEE = 0L;
    public static final ByteString DEFAULT_EXTINFO = ByteString.EMPTY;
    public static final Boolean DEFAULT_IS_RATED = false;
    public static final Integer DEFAULT_LIST_TYPE = 0;
    public static final Integer DEFAULT_LOGISTICS_STATUS = 0;
    public static final Integer DEFAULT_ORDER_TYPE = 0;
    public static final Long DEFAULT_ORDERID = 0L;
    public static final String DEFAULT_ORDERSN = "";
    public static final Long DEFAULT_PAID_AMOUNT = 0L;
    public static final Integer DEFAULT_PAY_TIME = 0;
    public static final Integer DEFAULT_PAYMENT_METHOD = 0;
    public static final Integer DEFAULT_PICKUP_TIME = 0;
    public static final String DEFAULT_REMARK = "";
    public static final Integer DEFAULT_REVISE_TIME = 0;
    public static final String DEFAULT_SHIPPING_ADDRESS = "";
    public static final String DEFAULT_SHIPPING_CARRIER = "";
    public static final Integer DEFAULT_SHIPPING_CONFIRM_TIME = 0;
    public static final Long DEFAULT_SHIPPING_FEE = 0L;
    public static final Integer DEFAULT_SHIPPING_METHOD = 0;
    public static final String DEFAULT_SHIPPING_NAME = "";
    public static final String DEFAULT_SHIPPING_PHONE = "";
    public static final String DEFAULT_SHIPPING_TRACENO = "";
    public static final Integer DEFAULT_SHOPID = 0;
    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_STATUS_EXT = 0;
    public static final Long DEFAULT_TOTAL_PRICE = 0L;
    public static final Integer DEFAULT_USERID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String actual_carrier;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long actual_price;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer cancel_time;

    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long checkoutid;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer complete_time;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer create_time;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String currency;

    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer delivery_time;

    @ProtoField(tag = 9, type = Message.Datatype.INT64)
    public final Long escrow_fee;

    @ProtoField(tag = 10, type = Message.Datatype.BYTES)
    public final ByteString extinfo;

    @ProtoField(tag = 11, type = Message.Datatype.BOOL)
    public final Boolean is_rated;

    @ProtoField(tag = 12, type = Message.Datatype.INT32)
    public final Integer list_type;

    @ProtoField(tag = 13, type = Message.Datatype.INT32)
    public final Integer logistics_status;

    @ProtoField(tag = 14, type = Message.Datatype.INT32)
    public final Integer order_type;

    @ProtoField(tag = 15, type = Message.Datatype.INT64)
    public final Long orderid;

    @ProtoField(tag = 16, type = Message.Datatype.STRING)
    public final String ordersn;

    @ProtoField(tag = 17, type = Message.Datatype.INT64)
    public final Long paid_amount;

    @ProtoField(tag = 18, type = Message.Datatype.INT32)
    public final Integer pay_time;

    @ProtoField(tag = 19, type = Message.Datatype.INT32)
    public final Integer payment_method;

    @ProtoField(tag = 20, type = Message.Datatype.INT32)
    public final Integer pickup_time;

    @ProtoField(tag = 21, type = Message.Datatype.STRING)
    public final String remark;

    @ProtoField(tag = 22, type = Message.Datatype.INT32)
    public final Integer revise_time;

    @ProtoField(tag = 23, type = Message.Datatype.STRING)
    public final String shipping_address;

    @ProtoField(tag = 24, type = Message.Datatype.STRING)
    public final String shipping_carrier;

    @ProtoField(tag = 25, type = Message.Datatype.INT32)
    public final Integer shipping_confirm_time;

    @ProtoField(tag = 26, type = Message.Datatype.INT64)
    public final Long shipping_fee;

    @ProtoField(tag = 27, type = Message.Datatype.INT32)
    public final Integer shipping_method;

    @ProtoField(tag = 28, type = Message.Datatype.STRING)
    public final String shipping_name;

    @ProtoField(tag = 29, type = Message.Datatype.STRING)
    public final String shipping_phone;

    @ProtoField(tag = 30, type = Message.Datatype.STRING)
    public final String shipping_traceno;

    @ProtoField(tag = 31, type = Message.Datatype.INT32)
    public final Integer shopid;

    @ProtoField(tag = 32, type = Message.Datatype.INT32)
    public final Integer status;

    @ProtoField(tag = 33, type = Message.Datatype.INT32)
    public final Integer status_ext;

    @ProtoField(tag = 34, type = Message.Datatype.INT64)
    public final Long total_price;

    @ProtoField(tag = 35, type = Message.Datatype.INT32)
    public final Integer userid;

    public Order(String actual_carrier, Long actual_price, Integer cancel_time, Long checkoutid, Integer complete_time, Integer create_time, String currency, Integer delivery_time, Long escrow_fee, ByteString extinfo, Boolean is_rated, Integer list_type, Integer logistics_status, Integer order_type, Long orderid, String ordersn, Long paid_amount, Integer pay_time, Integer payment_method, Integer pickup_time, String remark, Integer revise_time, String shipping_address, String shipping_carrier, Integer shipping_confirm_time, Long shipping_fee, Integer shipping_method, String shipping_name, String shipping_phone, String shipping_traceno, Integer shopid, Integer status, Integer status_ext, Long total_price, Integer userid) {
        this.actual_carrier = actual_carrier;
        this.actual_price = actual_price;
        this.cancel_time = cancel_time;
        this.checkoutid = checkoutid;
        this.complete_time = complete_time;
        this.create_time = create_time;
        this.currency = currency;
        this.delivery_time = delivery_time;
        this.escrow_fee = escrow_fee;
        this.extinfo = extinfo;
        this.is_rated = is_rated;
        this.list_type = list_type;
        this.logistics_status = logistics_status;
        this.order_type = order_type;
        this.orderid = orderid;
        this.ordersn = ordersn;
        this.paid_amount = paid_amount;
        this.pay_time = pay_time;
        this.payment_method = payment_method;
        this.pickup_time = pickup_time;
        this.remark = remark;
        this.revise_time = revise_time;
        this.shipping_address = shipping_address;
        this.shipping_carrier = shipping_carrier;
        this.shipping_confirm_time = shipping_confirm_time;
        this.shipping_fee = shipping_fee;
        this.shipping_method = shipping_method;
        this.shipping_name = shipping_name;
        this.shipping_phone = shipping_phone;
        this.shipping_traceno = shipping_traceno;
        this.shopid = shopid;
        this.status = status;
        this.status_ext = status_ext;
        this.total_price = total_price;
        this.userid = userid;
    }

    private Order(Builder builder) {
        this(builder.actual_carrier, builder.actual_price, builder.cancel_time, builder.checkoutid, builder.complete_time, builder.create_time, builder.currency, builder.delivery_time, builder.escrow_fee, builder.extinfo, builder.is_rated, builder.list_type, builder.logistics_status, builder.order_type, builder.orderid, builder.ordersn, builder.paid_amount, builder.pay_time, builder.payment_method, builder.pickup_time, builder.remark, builder.revise_time, builder.shipping_address, builder.shipping_carrier, builder.shipping_confirm_time, builder.shipping_fee, builder.shipping_method, builder.shipping_name, builder.shipping_phone, builder.shipping_traceno, builder.shopid, builder.status, builder.status_ext, builder.total_price, builder.userid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Order)) {
            return false;
        }
        Order o = (Order) other;
        return equals(this.actual_carrier, o.actual_carrier)
                && equals(this.actual_price, o.actual_price)
                && equals(this.cancel_time, o.cancel_time)
                && equals(this.checkoutid, o.checkoutid)
                && equals(this.complete_time, o.complete_time)
                && equals(this.create_time, o.create_time)
                && equals(this.currency, o.currency)
                && equals(this.delivery_time, o.delivery_time)
                && equals(this.escrow_fee, o.escrow_fee)
                && equals(this.extinfo, o.extinfo)
                && equals(this.is_rated, o.is_rated)
                && equals(this.list_type, o.list_type)
                && equals(this.logistics_status, o.logistics_status)
                && equals(this.order_type, o.order_type)
                && equals(this.orderid, o.orderid)
                && equals(this.ordersn, o.ordersn)
                && equals(this.paid_amount, o.paid_amount)
                && equals(this.pay_time, o.pay_time)
                && equals(this.payment_method, o.payment_method)
                && equals(this.pickup_time, o.pickup_time)
                && equals(this.remark, o.remark)
                && equals(this.revise_time, o.revise_time)
                && equals(this.shipping_address, o.shipping_address)
                && equals(this.shipping_carrier, o.shipping_carrier)
                && equals(this.shipping_confirm_time, o.shipping_confirm_time)
                && equals(this.shipping_fee, o.shipping_fee)
                && equals(this.shipping_method, o.shipping_method)
                && equals(this.shipping_name, o.shipping_name)
                && equals(this.shipping_phone, o.shipping_phone)
                && equals(this.shipping_traceno, o.shipping_traceno)
                && equals(this.shopid, o.shopid)
                && equals(this.status, o.status)
                && equals(this.status_ext, o.status_ext)
                && equals(this.total_price, o.total_price)
                && equals(this.userid, o.userid);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (actual_carrier != null ? actual_carrier.hashCode() : 0);
            result = result * 37 + (actual_price != null ? actual_price.hashCode() : 0);
            result = result * 37 + (cancel_time != null ? cancel_time.hashCode() : 0);
            result = result * 37 + (checkoutid != null ? checkoutid.hashCode() : 0);
            result = result * 37 + (complete_time != null ? complete_time.hashCode() : 0);
            result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
            result = result * 37 + (currency != null ? currency.hashCode() : 0);
            result = result * 37 + (delivery_time != null ? delivery_time.hashCode() : 0);
            result = result * 37 + (escrow_fee != null ? escrow_fee.hashCode() : 0);
            result = result * 37 + (extinfo != null ? extinfo.hashCode() : 0);
            result = result * 37 + (is_rated != null ? is_rated.hashCode() : 0);
            result = result * 37 + (list_type != null ? list_type.hashCode() : 0);
            result = result * 37 + (logistics_status != null ? logistics_status.hashCode() : 0);
            result = result * 37 + (order_type != null ? order_type.hashCode() : 0);
            result = result * 37 + (orderid != null ? orderid.hashCode() : 0);
            result = result * 37 + (ordersn != null ? ordersn.hashCode() : 0);
            result = result * 37 + (paid_amount != null ? paid_amount.hashCode() : 0);
            result = result * 37 + (pay_time != null ? pay_time.hashCode() : 0);
            result = result * 37 + (payment_method != null ? payment_method.hashCode() : 0);
            result = result * 37 + (pickup_time != null ? pickup_time.hashCode() : 0);
            result = result * 37 + (remark != null ? remark.hashCode() : 0);
            result = result * 37 + (revise_time != null ? revise_time.hashCode() : 0);
            result = result * 37 + (shipping_address != null ? shipping_address.hashCode() : 0);
            result = result * 37 + (shipping_carrier != null ? shipping_carrier.hashCode() : 0);
            result = result * 37 + (shipping_confirm_time != null ? shipping_confirm_time.hashCode() : 0);
            result = result * 37 + (shipping_fee != null ? shipping_fee.hashCode() : 0);
            result = result * 37 + (shipping_method != null ? shipping_method.hashCode() : 0);
            result = result * 37 + (shipping_name != null ? shipping_name.hashCode() : 0);
            result = result * 37 + (shipping_phone != null ? shipping_phone.hashCode() : 0);
            result = result * 37 + (shipping_traceno != null ? shipping_traceno.hashCode() : 0);
            result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (status_ext != null ? status_ext.hashCode() : 0);
            result = result * 37 + (total_price != null ? total_price.hashCode() : 0);
            result = result * 37 + (userid != null ? userid.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Order> {
        public String actual_carrier;
        public Long actual_price;
        public Integer cancel_time;
        public Long checkoutid;
        public Integer complete_time;
        public Integer create_time;
        public String currency;
        public Integer delivery_time;
        public Long escrow_fee;
        public ByteString extinfo;
        public Boolean is_rated;
        public Integer list_type;
        public Integer logistics_status;
        public Integer order_type;
        public Long orderid;
        public String ordersn;
        public Long paid_amount;
        public Integer pay_time;
        public Integer payment_method;
        public Integer pickup_time;
        public String remark;
        public Integer revise_time;
        public String shipping_address;
        public String shipping_carrier;
        public Integer shipping_confirm_time;
        public Long shipping_fee;
        public Integer shipping_method;
        public String shipping_name;
        public String shipping_phone;
        public String shipping_traceno;
        public Integer shopid;
        public Integer status;
        public Integer status_ext;
        public Long total_price;
        public Integer userid;

        public Builder() {
        }

        public Builder(Order message) {
            super(message);
            if (message == null) {
                return;
            }
            this.actual_carrier = message.actual_carrier;
            this.actual_price = message.actual_price;
            this.cancel_time = message.cancel_time;
            this.checkoutid = message.checkoutid;
            this.complete_time = message.complete_time;
            this.create_time = message.create_time;
            this.currency = message.currency;
            this.delivery_time = message.delivery_time;
            this.escrow_fee = message.escrow_fee;
            this.extinfo = message.extinfo;
            this.is_rated = message.is_rated;
            this.list_type = message.list_type;
            this.logistics_status = message.logistics_status;
            this.order_type = message.order_type;
            this.orderid = message.orderid;
            this.ordersn = message.ordersn;
            this.paid_amount = message.paid_amount;
            this.pay_time = message.pay_time;
            this.payment_method = message.payment_method;
            this.pickup_time = message.pickup_time;
            this.remark = message.remark;
            this.revise_time = message.revise_time;
            this.shipping_address = message.shipping_address;
            this.shipping_carrier = message.shipping_carrier;
            this.shipping_confirm_time = message.shipping_confirm_time;
            this.shipping_fee = message.shipping_fee;
            this.shipping_method = message.shipping_method;
            this.shipping_name = message.shipping_name;
            this.shipping_phone = message.shipping_phone;
            this.shipping_traceno = message.shipping_traceno;
            this.shopid = message.shopid;
            this.status = message.status;
            this.status_ext = message.status_ext;
            this.total_price = message.total_price;
            this.userid = message.userid;
        }

        public Builder actual_carrier(String actual_carrier) {
            this.actual_carrier = actual_carrier;
            return this;
        }

        public Builder actual_price(Long actual_price) {
            this.actual_price = actual_price;
            return this;
        }

        public Builder cancel_time(Integer cancel_time) {
            this.cancel_time = cancel_time;
            return this;
        }

        public Builder checkoutid(Long checkoutid) {
            this.checkoutid = checkoutid;
            return this;
        }

        public Builder complete_time(Integer complete_time) {
            this.complete_time = complete_time;
            return this;
        }

        public Builder create_time(Integer create_time) {
            this.create_time = create_time;
            return this;
        }

        public Builder currency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder delivery_time(Integer delivery_time) {
            this.delivery_time = delivery_time;
            return this;
        }

        public Builder escrow_fee(Long escrow_fee) {
            this.escrow_fee = escrow_fee;
            return this;
        }

        public Builder extinfo(ByteString extinfo) {
            this.extinfo = extinfo;
            return this;
        }

        public Builder is_rated(Boolean is_rated) {
            this.is_rated = is_rated;
            return this;
        }

        public Builder list_type(Integer list_type) {
            this.list_type = list_type;
            return this;
        }

        public Builder logistics_status(Integer logistics_status) {
            this.logistics_status = logistics_status;
            return this;
        }

        public Builder order_type(Integer order_type) {
            this.order_type = order_type;
            return this;
        }

        public Builder orderid(Long orderid) {
            this.orderid = orderid;
            return this;
        }

        public Builder ordersn(String ordersn) {
            this.ordersn = ordersn;
            return this;
        }

        public Builder paid_amount(Long paid_amount) {
            this.paid_amount = paid_amount;
            return this;
        }

        public Builder pay_time(Integer pay_time) {
            this.pay_time = pay_time;
            return this;
        }

        public Builder payment_method(Integer payment_method) {
            this.payment_method = payment_method;
            return this;
        }

        public Builder pickup_time(Integer pickup_time) {
            this.pickup_time = pickup_time;
            return this;
        }

        public Builder remark(String remark) {
            this.remark = remark;
            return this;
        }

        public Builder revise_time(Integer revise_time) {
            this.revise_time = revise_time;
            return this;
        }

        public Builder shipping_address(String shipping_address) {
            this.shipping_address = shipping_address;
            return this;
        }

        public Builder shipping_carrier(String shipping_carrier) {
            this.shipping_carrier = shipping_carrier;
            return this;
        }

        public Builder shipping_confirm_time(Integer shipping_confirm_time) {
            this.shipping_confirm_time = shipping_confirm_time;
            return this;
        }

        public Builder shipping_fee(Long shipping_fee) {
            this.shipping_fee = shipping_fee;
            return this;
        }

        public Builder shipping_method(Integer shipping_method) {
            this.shipping_method = shipping_method;
            return this;
        }

        public Builder shipping_name(String shipping_name) {
            this.shipping_name = shipping_name;
            return this;
        }

        public Builder shipping_phone(String shipping_phone) {
            this.shipping_phone = shipping_phone;
            return this;
        }

        public Builder shipping_traceno(String shipping_traceno) {
            this.shipping_traceno = shipping_traceno;
            return this;
        }

        public Builder shopid(Integer shopid) {
            this.shopid = shopid;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder status_ext(Integer status_ext) {
            this.status_ext = status_ext;
            return this;
        }

        public Builder total_price(Long total_price) {
            this.total_price = total_price;
            return this;
        }

        public Builder userid(Integer userid) {
            this.userid = userid;
            return this;
        }

        @Override
        public Order build() {
            return new Order(this);
        }
    }
}
