package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message BankAccount.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class BankAccount extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_ACCOUNT_NAME = "";
    public static final String DEFAULT_ACCOUNT_NUMBER = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String account_name;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String account_number;

    public BankAccount(String account_name, String account_number) {
        this.account_name = account_name;
        this.account_number = account_number;
    }

    private BankAccount(Builder builder) {
        this(builder.account_name, builder.account_number);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BankAccount)) {
            return false;
        }
        BankAccount o = (BankAccount) other;
        return equals(this.account_name, o.account_name)
                && equals(this.account_number, o.account_number);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (account_name != null ? account_name.hashCode() : 0);
            result = result * 37 + (account_number != null ? account_number.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<BankAccount> {
        public String account_name;
        public String account_number;

        public Builder() {
        }

        public Builder(BankAccount message) {
            super(message);
            if (message == null) {
                return;
            }
            this.account_name = message.account_name;
            this.account_number = message.account_number;
        }

        public Builder account_name(String account_name) {
            this.account_name = account_name;
            return this;
        }

        public Builder account_number(String account_number) {
            this.account_number = account_number;
            return this;
        }

        @Override
        public BankAccount build() {
            return new BankAccount(this);
        }
    }
}
