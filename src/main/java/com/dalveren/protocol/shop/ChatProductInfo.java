package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ChatProductInfo.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ChatProductInfo extends Message {
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_ITEMID = 0L;
    public static final String DEFAULT_MODELNAME = "";
    public static final String DEFAULT_NAME = "";
    public static final Long DEFAULT_PRICE = 0L;
    public static final Long DEFAULT_PRICE_BEFORE_DISCOUNT = 0L;
    public static final Integer DEFAULT_QUANTITY = 0;
    public static final Long DEFAULT_SHOPID = 0L;
    public static final Long DEFAULT_SNAPSHOPID = 0L;
    public static final String DEFAULT_THUMBURL = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long itemid;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String modelname;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String name;

    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long price;

    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long price_before_discount;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer quantity;

    @ProtoField(tag = 7, type = Message.Datatype.INT64)
    public final Long shopid;

    @ProtoField(tag = 8, type = Message.Datatype.INT64)
    public final Long snapshopid;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String thumbUrl;

    public ChatProductInfo(Long itemid, String modelname, String name, Long price, Long price_before_discount, Integer quantity, Long shopid, Long snapshopid, String thumbUrl) {
        this.itemid = itemid;
        this.modelname = modelname;
        this.name = name;
        this.price = price;
        this.price_before_discount = price_before_discount;
        this.quantity = quantity;
        this.shopid = shopid;
        this.snapshopid = snapshopid;
        this.thumbUrl = thumbUrl;
    }

    private ChatProductInfo(Builder builder) {
        this(builder.itemid, builder.modelname, builder.name, builder.price, builder.price_before_discount, builder.quantity, builder.shopid, builder.snapshopid, builder.thumbUrl);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChatProductInfo)) {
            return false;
        }
        ChatProductInfo o = (ChatProductInfo) other;
        return equals(this.itemid, o.itemid)
                && equals(this.modelname, o.modelname)
                && equals(this.name, o.name)
                && equals(this.price, o.price)
                && equals(this.price_before_discount, o.price_before_discount)
                && equals(this.quantity, o.quantity)
                && equals(this.shopid, o.shopid)
                && equals(this.snapshopid, o.snapshopid)
                && equals(this.thumbUrl, o.thumbUrl);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (itemid != null ? itemid.hashCode() : 0);
            result = result * 37 + (modelname != null ? modelname.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (price != null ? price.hashCode() : 0);
            result = result * 37 + (price_before_discount != null ? price_before_discount.hashCode() : 0);
            result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
            result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
            result = result * 37 + (snapshopid != null ? snapshopid.hashCode() : 0);
            result = result * 37 + (thumbUrl != null ? thumbUrl.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChatProductInfo> {
        public Long itemid;
        public String modelname;
        public String name;
        public Long price;
        public Long price_before_discount;
        public Integer quantity;
        public Long shopid;
        public Long snapshopid;
        public String thumbUrl;

        public Builder() {
        }

        public Builder(ChatProductInfo message) {
            super(message);
            if (message == null) {
                return;
            }
            this.itemid = message.itemid;
            this.modelname = message.modelname;
            this.name = message.name;
            this.price = message.price;
            this.price_before_discount = message.price_before_discount;
            this.quantity = message.quantity;
            this.shopid = message.shopid;
            this.snapshopid = message.snapshopid;
            this.thumbUrl = message.thumbUrl;
        }

        public Builder itemid(Long itemid) {
            this.itemid = itemid;
            return this;
        }

        public Builder modelname(String modelname) {
            this.modelname = modelname;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder price(Long price) {
            this.price = price;
            return this;
        }

        public Builder price_before_discount(Long price_before_discount) {
            this.price_before_discount = price_before_discount;
            return this;
        }

        public Builder quantity(Integer quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder shopid(Long shopid) {
            this.shopid = shopid;
            return this;
        }

        public Builder snapshopid(Long snapshopid) {
            this.snapshopid = snapshopid;
            return this;
        }

        public Builder thumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
            return this;
        }

        @Override
        public ChatProductInfo build() {
            return new ChatProductInfo(this);
        }
    }
}
