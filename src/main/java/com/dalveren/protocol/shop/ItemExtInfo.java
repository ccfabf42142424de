package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ItemExtInfo.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ItemExtInfo extends Message {
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_PRICE_BEFORE_DISCOUNT = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long price_before_discount;

    public ItemExtInfo(Long price_before_discount) {
        this.price_before_discount = price_before_discount;
    }

    private ItemExtInfo(Builder builder) {
        this(builder.price_before_discount);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ItemExtInfo)) {
            return false;
        }
        ItemExtInfo o = (ItemExtInfo) other;
        return equals(this.price_before_discount, o.price_before_discount);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (price_before_discount != null ? price_before_discount.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ItemExtInfo> {
        public Long price_before_discount;

        public Builder() {
        }

        public Builder(ItemExtInfo message) {
            super(message);
            if (message == null) {
                return;
            }
            this.price_before_discount = message.price_before_discount;
        }

        public Builder price_before_discount(Long price_before_discount) {
            this.price_before_discount = price_before_discount;
            return this;
        }

        @Override
        public ItemExtInfo build() {
            return new ItemExtInfo(this);
        }
    }
}
