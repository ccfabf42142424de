package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message Wallet.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class Wallet extends Message {
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_BALANCE = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long balance;

    public Wallet(Long balance) {
        this.balance = balance;
    }

    private Wallet(Builder builder) {
        this(builder.balance);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Wallet)) {
            return false;
        }
        Wallet o = (Wallet) other;
        return equals(this.balance, o.balance);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (balance != null ? balance.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<Wallet> {
        public Long balance;

        public Builder() {
        }

        public Builder(Wallet message) {
            super(message);
            if (message == null) {
                return;
            }
            this.balance = message.balance;
        }

        public Builder balance(Long balance) {
            this.balance = balance;
            return this;
        }

        @Override
        public Wallet build() {
            return new Wallet(this);
        }
    }
}
