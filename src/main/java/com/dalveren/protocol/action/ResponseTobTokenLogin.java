package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ResponseTobTokenLogin.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ResponseTobTokenLogin extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRCODE = 0;
    public static final String DEFAULT_DEBUG_MSG = "";
    public static final String DEFAULT_ERR_MESSAGE = "";
    public static final String DEFAULT_TOKEN = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String requestid;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer errcode;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String debug_msg;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String err_message;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String token;

    @ProtoField(tag = 6, messageType = TobAccount.class)
    public final TobAccount tob_account;

    public ResponseTobTokenLogin(String requestid, Integer errcode, String debug_msg, String err_message, String token, TobAccount tob_account) {
        this.requestid = requestid;
        this.errcode = errcode;
        this.debug_msg = debug_msg;
        this.err_message = err_message;
        this.token = token;
        this.tob_account = tob_account;
    }

    private ResponseTobTokenLogin(Builder builder) {
        this(builder.requestid, builder.errcode, builder.debug_msg, builder.err_message, builder.token, builder.tob_account);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ResponseTobTokenLogin)) {
            return false;
        }
        ResponseTobTokenLogin o = (ResponseTobTokenLogin) other;
        return equals(this.requestid, o.requestid)
                && equals(this.errcode, o.errcode)
                && equals(this.debug_msg, o.debug_msg)
                && equals(this.err_message, o.err_message)
                && equals(this.token, o.token)
                && equals(this.tob_account, o.tob_account);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (requestid != null ? requestid.hashCode() : 0);
            result = result * 37 + (errcode != null ? errcode.hashCode() : 0);
            result = result * 37 + (debug_msg != null ? debug_msg.hashCode() : 0);
            result = result * 37 + (err_message != null ? err_message.hashCode() : 0);
            result = result * 37 + (token != null ? token.hashCode() : 0);
            result = result * 37 + (tob_account != null ? tob_account.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ResponseTobTokenLogin> {
        public String requestid;
        public Integer errcode;
        public String debug_msg;
        public String err_message;
        public String token;
        public TobAccount tob_account;

        public Builder() {
        }

        public Builder(ResponseTobTokenLogin message) {
            super(message);
            if (message == null) {
                return;
            }
            this.requestid = message.requestid;
            this.errcode = message.errcode;
            this.debug_msg = message.debug_msg;
            this.err_message = message.err_message;
            this.token = message.token;
            this.tob_account = message.tob_account;
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder errcode(Integer errcode) {
            this.errcode = errcode;
            return this;
        }

        public Builder debug_msg(String debug_msg) {
            this.debug_msg = debug_msg;
            return this;
        }

        public Builder err_message(String err_message) {
            this.err_message = err_message;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder tob_account(TobAccount tob_account) {
            this.tob_account = tob_account;
            return this;
        }

        @Override
        public ResponseTobTokenLogin build() {
            return new ResponseTobTokenLogin(this);
        }
    }
}
