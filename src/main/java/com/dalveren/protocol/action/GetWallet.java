package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message GetWallet.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class GetWallet extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_WALLET_TYPE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String requestid;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer wallet_type;

    public GetWallet(String requestid, Integer wallet_type) {
        this.requestid = requestid;
        this.wallet_type = wallet_type;
    }

    private GetWallet(Builder builder) {
        this(builder.requestid, builder.wallet_type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetWallet)) {
            return false;
        }
        GetWallet o = (GetWallet) other;
        return equals(this.requestid, o.requestid)
                && equals(this.wallet_type, o.wallet_type);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (requestid != null ? requestid.hashCode() : 0);
            result = result * 37 + (wallet_type != null ? wallet_type.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetWallet> {
        public String requestid;
        public Integer wallet_type;

        public Builder() {
        }

        public Builder(GetWallet message) {
            super(message);
            if (message == null) {
                return;
            }
            this.requestid = message.requestid;
            this.wallet_type = message.wallet_type;
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder wallet_type(Integer wallet_type) {
            this.wallet_type = wallet_type;
            return this;
        }

        @Override
        public GetWallet build() {
            return new GetWallet(this);
        }
    }
}
