package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

/**
 * Wire message CheckoutOrder.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class CheckoutOrder extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_CURRENCY = "";
    public static final Integer DEFAULT_DAYS_TO_PAY = 0;
    public static final List<String> DEFAULT_IMAGES = Collections.emptyList();
    public static final Integer DEFAULT_ITEM_COUNT = 0;
    public static final Long DEFAULT_ORDERID = 0L;
    public static final Long DEFAULT_PRICE = 0L;
    public static final Integer DEFAULT_SHOPID = 0;
    public static final Integer DEFAULT_STATUS = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String currency;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer days_to_pay;

    @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
    public final List<String> images;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer item_count;

    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long orderid;

    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long price;

    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer shopid;

    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer status;

    public CheckoutOrder(String currency, Integer days_to_pay, List<String> images, Integer item_count, Long orderid, Long price, Integer shopid, Integer status) {
        this.currency = currency;
        this.days_to_pay = days_to_pay;
        this.images = Message.immutableCopyOf(images);
        this.item_count = item_count;
        this.orderid = orderid;
        this.price = price;
        this.shopid = shopid;
        this.status = status;
    }

    private CheckoutOrder(Builder builder) {
        this(builder.currency, builder.days_to_pay, builder.images, builder.item_count, builder.orderid, builder.price, builder.shopid, builder.status);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CheckoutOrder)) {
            return false;
        }
        CheckoutOrder o = (CheckoutOrder) other;
        return equals(this.currency, o.currency)
                && equals(this.days_to_pay, o.days_to_pay)
                && equals(this.images, o.images)
                && equals(this.item_count, o.item_count)
                && equals(this.orderid, o.orderid)
                && equals(this.price, o.price)
                && equals(this.shopid, o.shopid)
                && equals(this.status, o.status);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (currency != null ? currency.hashCode() : 0);
            result = result * 37 + (days_to_pay != null ? days_to_pay.hashCode() : 0);
            result = result * 37 + (images != null ? images.hashCode() : 1);
            result = result * 37 + (item_count != null ? item_count.hashCode() : 0);
            result = result * 37 + (orderid != null ? orderid.hashCode() : 0);
            result = result * 37 + (price != null ? price.hashCode() : 0);
            result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CheckoutOrder> {
        public String currency;
        public Integer days_to_pay;
        public List<String> images;
        public Integer item_count;
        public Long orderid;
        public Long price;
        public Integer shopid;
        public Integer status;

        public Builder() {
        }

        public Builder(CheckoutOrder message) {
            super(message);
            if (message == null) {
                return;
            }
            this.currency = message.currency;
            this.days_to_pay = message.days_to_pay;
            this.images = Message.copyOf(message.images);
            this.item_count = message.item_count;
            this.orderid = message.orderid;
            this.price = message.price;
            this.shopid = message.shopid;
            this.status = message.status;
        }

        public Builder currency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder days_to_pay(Integer days_to_pay) {
            this.days_to_pay = days_to_pay;
            return this;
        }

        public Builder images(List<String> images) {
            this.images = checkForNulls(images);
            return this;
        }

        public Builder item_count(Integer item_count) {
            this.item_count = item_count;
            return this;
        }

        public Builder orderid(Long orderid) {
            this.orderid = orderid;
            return this;
        }

        public Builder price(Long price) {
            this.price = price;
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

        @Override
        public CheckoutOrder build() {
            return new CheckoutOrder(this);
        }
    }
}
