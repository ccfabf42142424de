package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ContactMeta.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ContactMeta extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_ACCOUNT = "";
    public static final String DEFAULT_NAME = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String account;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String name;

    public ContactMeta(String account, String name) {
        this.account = account;
        this.name = name;
    }

    private ContactMeta(Builder builder) {
        this(builder.account, builder.name);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ContactMeta)) {
            return false;
        }
        ContactMeta o = (ContactMeta) other;
        return equals(this.account, o.account)
                && equals(this.name, o.name);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (account != null ? account.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ContactMeta> {
        public String account;
        public String name;

        public Builder() {
        }

        public Builder(ContactMeta message) {
            super(message);
            if (message == null) {
                return;
            }
            this.account = message.account;
            this.name = message.name;
        }

        public Builder account(String account) {
            this.account = account;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public ContactMeta build() {
            return new ContactMeta(this);
        }
    }
}
