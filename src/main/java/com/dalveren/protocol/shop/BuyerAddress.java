package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message BuyerAddress.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class BuyerAddress extends Message {
    private static final long serialVersionUID = 0L;

    public BuyerAddress() {
    }

    private BuyerAddress(Builder builder) {
        this();
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BuyerAddress)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = 1;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BuyerAddress> {
        public Builder() {
        }

        public Builder(BuyerAddress message) {
            super(message);
        }

        @Override
        public BuyerAddress build() {
            return new BuyerAddress(this);
        }
    }
}
