package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

/**
 * Wire message OrderExtInfo.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class OrderExtInfo extends Message {
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_BUY_COUNT = 0;
    public static final Integer DEFAULT_ITEM_COUNT = 0;
    public static final List<String> DEFAULT_ITEM_IMAGE = Collections.emptyList();
    public static final String DEFAULT_ITEM_NAME = "";
    public static final Long DEFAULT_ITEM_PRICE = 0L;
    public static final Long DEFAULT_ORDER_PRICE = 0L;
    public static final Integer DEFAULT_SELLER_USERID = 0;
    public static final Integer DEFAULT_TOTAL_COUNT = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer buy_count;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer item_count;

    @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
    public final List<String> item_image;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String item_name;

    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long item_price;

    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long order_price;

    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer seller_userid;

    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer total_count;

    public OrderExtInfo(Integer buy_count, Integer item_count, List<String> item_image, String item_name, Long item_price, Long order_price, Integer seller_userid, Integer total_count) {
        this.buy_count = buy_count;
        this.item_count = item_count;
        this.item_image = Message.immutableCopyOf(item_image);
        this.item_name = item_name;
        this.item_price = item_price;
        this.order_price = order_price;
        this.seller_userid = seller_userid;
        this.total_count = total_count;
    }

    private OrderExtInfo(Builder builder) {
        this(builder.buy_count, builder.item_count, builder.item_image, builder.item_name, builder.item_price, builder.order_price, builder.seller_userid, builder.total_count);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof OrderExtInfo)) {
            return false;
        }
        OrderExtInfo o = (OrderExtInfo) other;
        return equals(this.buy_count, o.buy_count)
                && equals(this.item_count, o.item_count)
                && equals(this.item_image, o.item_image)
                && equals(this.item_name, o.item_name)
                && equals(this.item_price, o.item_price)
                && equals(this.order_price, o.order_price)
                && equals(this.seller_userid, o.seller_userid)
                && equals(this.total_count, o.total_count);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (buy_count != null ? buy_count.hashCode() : 0);
            result = result * 37 + (item_count != null ? item_count.hashCode() : 0);
            result = result * 37 + (item_image != null ? item_image.hashCode() : 1);
            result = result * 37 + (item_name != null ? item_name.hashCode() : 0);
            result = result * 37 + (item_price != null ? item_price.hashCode() : 0);
            result = result * 37 + (order_price != null ? order_price.hashCode() : 0);
            result = result * 37 + (seller_userid != null ? seller_userid.hashCode() : 0);
            result = result * 37 + (total_count != null ? total_count.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<OrderExtInfo> {
        public Integer buy_count;
        public Integer item_count;
        public List<String> item_image;
        public String item_name;
        public Long item_price;
        public Long order_price;
        public Integer seller_userid;
        public Integer total_count;

        public Builder() {
        }

        public Builder(OrderExtInfo message) {
            super(message);
            if (message == null) {
                return;
            }
            this.buy_count = message.buy_count;
            this.item_count = message.item_count;
            this.item_image = Message.copyOf(message.item_image);
            this.item_name = message.item_name;
            this.item_price = message.item_price;
            this.order_price = message.order_price;
            this.seller_userid = message.seller_userid;
            this.total_count = message.total_count;
        }

        public Builder buy_count(Integer buy_count) {
            this.buy_count = buy_count;
            return this;
        }

        public Builder item_count(Integer item_count) {
            this.item_count = item_count;
            return this;
        }

        public Builder item_image(List<String> item_image) {
            this.item_image = checkForNulls(item_image);
            return this;
        }

        public Builder item_name(String item_name) {
            this.item_name = item_name;
            return this;
        }

        public Builder item_price(Long item_price) {
            this.item_price = item_price;
            return this;
        }

        public Builder order_price(Long order_price) {
            this.order_price = order_price;
            return this;
        }

        public Builder seller_userid(Integer seller_userid) {
            this.seller_userid = seller_userid;
            return this;
        }

        public Builder total_count(Integer total_count) {
            this.total_count = total_count;
            return this;
        }

        @Override
        public OrderExtInfo build() {
            return new OrderExtInfo(this);
        }
    }
}
