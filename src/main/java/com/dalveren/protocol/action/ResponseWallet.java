package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ResponseWallet.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ResponseWallet extends Message {
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_ERRCODE = 0;
    public static final String DEFAULT_REQUESTID = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer errcode;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String requestid;

    @ProtoField(tag = 3, messageType = Wallet.class)
    public final Wallet wallet;

    public ResponseWallet(Integer errcode, String requestid, Wallet wallet) {
        this.errcode = errcode;
        this.requestid = requestid;
        this.wallet = wallet;
    }

    private ResponseWallet(Builder builder) {
        this(builder.errcode, builder.requestid, builder.wallet);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ResponseWallet)) {
            return false;
        }
        ResponseWallet o = (ResponseWallet) other;
        return equals(this.errcode, o.errcode)
                && equals(this.requestid, o.requestid)
                && equals(this.wallet, o.wallet);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (errcode != null ? errcode.hashCode() : 0);
            result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
            result = result * 37 + (wallet != null ? wallet.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ResponseWallet> {
        public Integer errcode;
        public String requestid;
        public Wallet wallet;

        public Builder() {
        }

        public Builder(ResponseWallet message) {
            super(message);
            if (message == null) {
                return;
            }
            this.errcode = message.errcode;
            this.requestid = message.requestid;
            this.wallet = message.wallet;
        }

        public Builder errcode(Integer errcode) {
            this.errcode = errcode;
            return this;
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder wallet(Wallet wallet) {
            this.wallet = wallet;
            return this;
        }

        @Override
        public ResponseWallet build() {
            return new ResponseWallet(this);
        }
    }
}
