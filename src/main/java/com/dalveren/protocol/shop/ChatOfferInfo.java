package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ChatOfferInfo.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ChatOfferInfo extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_CURRENCY = "";
    public static final String DEFAULT_IMAGEURL = "";
    public static final String DEFAULT_ITEM_NAME = "";
    public static final Long DEFAULT_ITEMID = 0L;
    public static final String DEFAULT_MODEL_NAME = "";
    public static final Long DEFAULT_MODELID = 0L;
    public static final Integer DEFAULT_OFFERSTATUS = 0;
    public static final Long DEFAULT_OFFERID = 0L;
    public static final Long DEFAULT_ORIGINAL_PRICE = 0L;
    public static final Long DEFAULT_PRICE = 0L;
    public static final Long DEFAULT_PRICE_BEFORE_DISCOUNT = 0L;
    public static final Integer DEFAULT_QUANTITY = 0;
    public static final Integer DEFAULT_SHOPID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String currency;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String imageUrl;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String item_name;

    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long itemid;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String model_name;

    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long modelid;

    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer offerStatus;

    @ProtoField(tag = 8, type = Message.Datatype.INT64)
    public final Long offerid;

    @ProtoField(tag = 9, type = Message.Datatype.INT64)
    public final Long original_price;

    @ProtoField(tag = 10, type = Message.Datatype.INT64)
    public final Long price;

    @ProtoField(tag = 11, type = Message.Datatype.INT64)
    public final Long price_before_discount;

    @ProtoField(tag = 12, type = Message.Datatype.INT32)
    public final Integer quantity;

    @ProtoField(tag = 13, type = Message.Datatype.INT32)
    public final Integer shopid;

    public ChatOfferInfo(String currency, String imageUrl, String item_name, Long itemid, String model_name, Long modelid, Integer offerStatus, Long offerid, Long original_price, Long price, Long price_before_discount, Integer quantity, Integer shopid) {
        this.currency = currency;
        this.imageUrl = imageUrl;
        this.item_name = item_name;
        this.itemid = itemid;
        this.model_name = model_name;
        this.modelid = modelid;
        this.offerStatus = offerStatus;
        this.offerid = offerid;
        this.original_price = original_price;
        this.price = price;
        this.price_before_discount = price_before_discount;
        this.quantity = quantity;
        this.shopid = shopid;
    }

    private ChatOfferInfo(Builder builder) {
        this(builder.currency, builder.imageUrl, builder.item_name, builder.itemid, builder.model_name, builder.modelid, builder.offerStatus, builder.offerid, builder.original_price, builder.price, builder.price_before_discount, builder.quantity, builder.shopid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChatOfferInfo)) {
            return false;
        }
        ChatOfferInfo o = (ChatOfferInfo) other;
        return equals(this.currency, o.currency)
                && equals(this.imageUrl, o.imageUrl)
                && equals(this.item_name, o.item_name)
                && equals(this.itemid, o.itemid)
                && equals(this.model_name, o.model_name)
                && equals(this.modelid, o.modelid)
                && equals(this.offerStatus, o.offerStatus)
                && equals(this.offerid, o.offerid)
                && equals(this.original_price, o.original_price)
                && equals(this.price, o.price)
                && equals(this.price_before_discount, o.price_before_discount)
                && equals(this.quantity, o.quantity)
                && equals(this.shopid, o.shopid);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (currency != null ? currency.hashCode() : 0);
            result = result * 37 + (imageUrl != null ? imageUrl.hashCode() : 0);
            result = result * 37 + (item_name != null ? item_name.hashCode() : 0);
            result = result * 37 + (itemid != null ? itemid.hashCode() : 0);
            result = result * 37 + (model_name != null ? model_name.hashCode() : 0);
            result = result * 37 + (modelid != null ? modelid.hashCode() : 0);
            result = result * 37 + (offerStatus != null ? offerStatus.hashCode() : 0);
            result = result * 37 + (offerid != null ? offerid.hashCode() : 0);
            result = result * 37 + (original_price != null ? original_price.hashCode() : 0);
            result = result * 37 + (price != null ? price.hashCode() : 0);
            result = result * 37 + (price_before_discount != null ? price_before_discount.hashCode() : 0);
            result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
            result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChatOfferInfo> {
        public String currency;
        public String imageUrl;
        public String item_name;
        public Long itemid;
        public String model_name;
        public Long modelid;
        public Integer offerStatus;
        public Long offerid;
        public Long original_price;
        public Long price;
        public Long price_before_discount;
        public Integer quantity;
        public Integer shopid;

        public Builder() {
        }

        public Builder(ChatOfferInfo message) {
            super(message);
            if (message == null) {
                return;
            }
            this.currency = message.currency;
            this.imageUrl = message.imageUrl;
            this.item_name = message.item_name;
            this.itemid = message.itemid;
            this.model_name = message.model_name;
            this.modelid = message.modelid;
            this.offerStatus = message.offerStatus;
            this.offerid = message.offerid;
            this.original_price = message.original_price;
            this.price = message.price;
            this.price_before_discount = message.price_before_discount;
            this.quantity = message.quantity;
            this.shopid = message.shopid;
        }

        public Builder currency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder item_name(String item_name) {
            this.item_name = item_name;
            return this;
        }

        public Builder itemid(Long itemid) {
            this.itemid = itemid;
            return this;
        }

        public Builder model_name(String model_name) {
            this.model_name = model_name;
            return this;
        }

        public Builder modelid(Long modelid) {
            this.modelid = modelid;
            return this;
        }

        public Builder offerStatus(Integer offerStatus) {
            this.offerStatus = offerStatus;
            return this;
        }

        public Builder offerid(Long offerid) {
            this.offerid = offerid;
            return this;
        }

        public Builder original_price(Long original_price) {
            this.original_price = original_price;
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

        public Builder shopid(Integer shopid) {
            this.shopid = shopid;
            return this;
        }

        @Override
        public ChatOfferInfo build() {
            return new ChatOfferInfo(this);
        }
    }
}
