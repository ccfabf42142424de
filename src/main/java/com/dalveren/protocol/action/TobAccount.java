package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message TobAccount.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class TobAccount extends Message {
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_USERID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long userid;

    public TobAccount(Long userid) {
        this.userid = userid;
    }

    private TobAccount(Builder builder) {
        this(builder.userid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TobAccount)) {
            return false;
        }
        TobAccount o = (TobAccount) other;
        return equals(this.userid, o.userid);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (userid != null ? userid.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<TobAccount> {
        public Long userid;

        public Builder() {
        }

        public Builder(TobAccount message) {
            super(message);
            if (message == null) {
                return;
            }
            this.userid = message.userid;
        }

        public Builder userid(Long userid) {
            this.userid = userid;
            return this;
        }

        @Override
        public TobAccount build() {
            return new TobAccount(this);
        }
    }
}
