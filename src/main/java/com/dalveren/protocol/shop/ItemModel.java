package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

/**
 * Wire message ItemModel.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ItemModel extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_CURRENCY = "";
    public static final ByteString DEFAULT_EXTINFO = ByteString.EMPTY;
    public static final Long DEFAULT_ITEMID = 0L;
    public static final Long DEFAULT_MODELID = 0L;
    public static final String DEFAULT_NAME = "";
    public static final Long DEFAULT_PRICE = 0L;
    public static final Long DEFAULT_PRICE_BEFORE_DISCOUNT = 0L;
    public static final Long DEFAULT_PROMOTIONID = 0L;
    public static final Long DEFAULT_REBATE_PRICE = 0L;
    public static final Integer DEFAULT_SOLD = 0;
    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_STOCK = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String currency;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString extinfo;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long itemid;

    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long modelid;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String name;

    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long price;

    @ProtoField(tag = 7, type = Message.Datatype.INT64)
    public final Long price_before_discount;

    @ProtoField(tag = 8, type = Message.Datatype.INT64)
    public final Long promotionid;

    @ProtoField(tag = 9, type = Message.Datatype.INT64)
    public final Long rebate_price;

    @ProtoField(tag = 10, type = Message.Datatype.INT32)
    public final Integer sold;

    @ProtoField(tag = 11, type = Message.Datatype.INT32)
    public final Integer status;

    @ProtoField(tag = 12, type = Message.Datatype.INT32)
    public final Integer stock;

    public ItemModel(String currency, ByteString extinfo, Long itemid, Long modelid, String name, Long price, Long price_before_discount, Long promotionid, Long rebate_price, Integer sold, Integer status, Integer stock) {
        this.currency = currency;
        this.extinfo = extinfo;
        this.itemid = itemid;
        this.modelid = modelid;
        this.name = name;
        this.price = price;
        this.price_before_discount = price_before_discount;
        this.promotionid = promotionid;
        this.rebate_price = rebate_price;
        this.sold = sold;
        this.status = status;
        this.stock = stock;
    }

    private ItemModel(Builder builder) {
        this(builder.currency, builder.extinfo, builder.itemid, builder.modelid, builder.name, builder.price, builder.price_before_discount, builder.promotionid, builder.rebate_price, builder.sold, builder.status, builder.stock);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ItemModel)) {
            return false;
        }
        ItemModel o = (ItemModel) other;
        return equals(this.currency, o.currency)
                && equals(this.extinfo, o.extinfo)
                && equals(this.itemid, o.itemid)
                && equals(this.modelid, o.modelid)
                && equals(this.name, o.name)
                && equals(this.price, o.price)
                && equals(this.price_before_discount, o.price_before_discount)
                && equals(this.promotionid, o.promotionid)
                && equals(this.rebate_price, o.rebate_price)
                && equals(this.sold, o.sold)
                && equals(this.status, o.status)
                && equals(this.stock, o.stock);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (currency != null ? currency.hashCode() : 0);
            result = result * 37 + (extinfo != null ? extinfo.hashCode() : 0);
            result = result * 37 + (itemid != null ? itemid.hashCode() : 0);
            result = result * 37 + (modelid != null ? modelid.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (price != null ? price.hashCode() : 0);
            result = result * 37 + (price_before_discount != null ? price_before_discount.hashCode() : 0);
            result = result * 37 + (promotionid != null ? promotionid.hashCode() : 0);
            result = result * 37 + (rebate_price != null ? rebate_price.hashCode() : 0);
            result = result * 37 + (sold != null ? sold.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (stock != null ? stock.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ItemModel> {
        public String currency;
        public ByteString extinfo;
        public Long itemid;
        public Long modelid;
        public String name;
        public Long price;
        public Long price_before_discount;
        public Long promotionid;
        public Long rebate_price;
        public Integer sold;
        public Integer status;
        public Integer stock;

        public Builder() {
        }

        public Builder(ItemModel message) {
            super(message);
            if (message == null) {
                return;
            }
            this.currency = message.currency;
            this.extinfo = message.extinfo;
            this.itemid = message.itemid;
            this.modelid = message.modelid;
            this.name = message.name;
            this.price = message.price;
            this.price_before_discount = message.price_before_discount;
            this.promotionid = message.promotionid;
            this.rebate_price = message.rebate_price;
            this.sold = message.sold;
            this.status = message.status;
            this.stock = message.stock;
        }

        public Builder currency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder extinfo(ByteString extinfo) {
            this.extinfo = extinfo;
            return this;
        }

        public Builder itemid(Long itemid) {
            this.itemid = itemid;
            return this;
        }

        public Builder modelid(Long modelid) {
            this.modelid = modelid;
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

        public Builder promotionid(Long promotionid) {
            this.promotionid = promotionid;
            return this;
        }

        public Builder rebate_price(Long rebate_price) {
            this.rebate_price = rebate_price;
            return this;
        }

        public Builder sold(Integer sold) {
            this.sold = sold;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder stock(Integer stock) {
            this.stock = stock;
            return this;
        }

        @Override
        public ItemModel build() {
            return new ItemModel(this);
        }
    }
}
