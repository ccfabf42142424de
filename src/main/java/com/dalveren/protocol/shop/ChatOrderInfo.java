package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ChatOrderInfo.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ChatOrderInfo extends Message {
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_BUYER_PAY_AMOUNT = 0L;
    public static final Long DEFAULT_CHECKOUTID = 0L;
    public static final String DEFAULT_CURRENCY = "";
    public static final Boolean DEFAULT_HAS_REQUEST_REFUND = false;
    public static final String DEFAULT_ITEM_IMAGE = "";
    public static final Integer DEFAULT_LIST_TYPE = 0;
    public static final String DEFAULT_ORDER_STATUS = "";
    public static final Long DEFAULT_ORDERID = 0L;
    public static final String DEFAULT_ORDERSN = "";
    public static final Long DEFAULT_SELLER_ESTIMATED_ESCROW = 0L;
    public static final Integer DEFAULT_SHOPID = 0;
    public static final Long DEFAULT_TOTAL_PRICE = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long buyer_pay_amount;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long checkoutid;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String currency;

    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public final Boolean has_request_refund;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String item_image;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer list_type;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String order_status;

    @ProtoField(tag = 8, type = Message.Datatype.INT64)
    public final Long orderid;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String ordersn;

    @ProtoField(tag = 10, type = Message.Datatype.INT64)
    public final Long seller_estimated_escrow;

    @ProtoField(tag = 11, type = Message.Datatype.INT32)
    public final Integer shopid;

    @ProtoField(tag = 12, type = Message.Datatype.INT64)
    public final Long total_price;

    public ChatOrderInfo(Long buyer_pay_amount, Long checkoutid, String currency, Boolean has_request_refund, String item_image, Integer list_type, String order_status, Long orderid, String ordersn, Long seller_estimated_escrow, Integer shopid, Long total_price) {
        this.buyer_pay_amount = buyer_pay_amount;
        this.checkoutid = checkoutid;
        this.currency = currency;
        this.has_request_refund = has_request_refund;
        this.item_image = item_image;
        this.list_type = list_type;
        this.order_status = order_status;
        this.orderid = orderid;
        this.ordersn = ordersn;
        this.seller_estimated_escrow = seller_estimated_escrow;
        this.shopid = shopid;
        this.total_price = total_price;
    }

    private ChatOrderInfo(Builder builder) {
        this(builder.buyer_pay_amount, builder.checkoutid, builder.currency, builder.has_request_refund, builder.item_image, builder.list_type, builder.order_status, builder.orderid, builder.ordersn, builder.seller_estimated_escrow, builder.shopid, builder.total_price);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChatOrderInfo)) {
            return false;
        }
        ChatOrderInfo o = (ChatOrderInfo) other;
        return equals(this.buyer_pay_amount, o.buyer_pay_amount)
                && equals(this.checkoutid, o.checkoutid)
                && equals(this.currency, o.currency)
                && equals(this.has_request_refund, o.has_request_refund)
                && equals(this.item_image, o.item_image)
                && equals(this.list_type, o.list_type)
                && equals(this.order_status, o.order_status)
                && equals(this.orderid, o.orderid)
                && equals(this.ordersn, o.ordersn)
                && equals(this.seller_estimated_escrow, o.seller_estimated_escrow)
                && equals(this.shopid, o.shopid)
                && equals(this.total_price, o.total_price);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (buyer_pay_amount != null ? buyer_pay_amount.hashCode() : 0);
            result = result * 37 + (checkoutid != null ? checkoutid.hashCode() : 0);
            result = result * 37 + (currency != null ? currency.hashCode() : 0);
            result = result * 37 + (has_request_refund != null ? has_request_refund.hashCode() : 0);
            result = result * 37 + (item_image != null ? item_image.hashCode() : 0);
            result = result * 37 + (list_type != null ? list_type.hashCode() : 0);
            result = result * 37 + (order_status != null ? order_status.hashCode() : 0);
            result = result * 37 + (orderid != null ? orderid.hashCode() : 0);
            result = result * 37 + (ordersn != null ? ordersn.hashCode() : 0);
            result = result * 37 + (seller_estimated_escrow != null ? seller_estimated_escrow.hashCode() : 0);
            result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
            result = result * 37 + (total_price != null ? total_price.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChatOrderInfo> {
        public Long buyer_pay_amount;
        public Long checkoutid;
        public String currency;
        public Boolean has_request_refund;
        public String item_image;
        public Integer list_type;
        public String order_status;
        public Long orderid;
        public String ordersn;
        public Long seller_estimated_escrow;
        public Integer shopid;
        public Long total_price;

        public Builder() {
        }

        public Builder(ChatOrderInfo message) {
            super(message);
            if (message == null) {
                return;
            }
            this.buyer_pay_amount = message.buyer_pay_amount;
            this.checkoutid = message.checkoutid;
            this.currency = message.currency;
            this.has_request_refund = message.has_request_refund;
            this.item_image = message.item_image;
            this.list_type = message.list_type;
            this.order_status = message.order_status;
            this.orderid = message.orderid;
            this.ordersn = message.ordersn;
            this.seller_estimated_escrow = message.seller_estimated_escrow;
            this.shopid = message.shopid;
            this.total_price = message.total_price;
        }

        public Builder buyer_pay_amount(Long buyer_pay_amount) {
            this.buyer_pay_amount = buyer_pay_amount;
            return this;
        }

        public Builder checkoutid(Long checkoutid) {
            this.checkoutid = checkoutid;
            return this;
        }

        public Builder currency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder has_request_refund(Boolean has_request_refund) {
            this.has_request_refund = has_request_refund;
            return this;
        }

        public Builder item_image(String item_image) {
            this.item_image = item_image;
            return this;
        }

        public Builder list_type(Integer list_type) {
            this.list_type = list_type;
            return this;
        }

        public Builder order_status(String order_status) {
            this.order_status = order_status;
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

        public Builder seller_estimated_escrow(Long seller_estimated_escrow) {
            this.seller_estimated_escrow = seller_estimated_escrow;
            return this;
        }

        public Builder shopid(Integer shopid) {
            this.shopid = shopid;
            return this;
        }

        public Builder total_price(Long total_price) {
            this.total_price = total_price;
            return this;
        }

        @Override
        public ChatOrderInfo build() {
            return new ChatOrderInfo(this);
        }
    }
}
