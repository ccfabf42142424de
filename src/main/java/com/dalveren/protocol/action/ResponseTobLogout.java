package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ResponseTobLogout.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ResponseTobLogout extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRCODE = 0;
    public static final String DEFAULT_DEBUG_MSG = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String requestid;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer errcode;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String debug_msg;

    public ResponseTobLogout(String requestid, Integer errcode, String debug_msg) {
        this.requestid = requestid;
        this.errcode = errcode;
        this.debug_msg = debug_msg;
    }

    private ResponseTobLogout(Builder builder) {
        this(builder.requestid, builder.errcode, builder.debug_msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ResponseTobLogout)) {
            return false;
        }
        ResponseTobLogout o = (ResponseTobLogout) other;
        return equals(this.requestid, o.requestid)
                && equals(this.errcode, o.errcode)
                && equals(this.debug_msg, o.debug_msg);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (requestid != null ? requestid.hashCode() : 0);
            result = result * 37 + (errcode != null ? errcode.hashCode() : 0);
            result = result * 37 + (debug_msg != null ? debug_msg.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ResponseTobLogout> {
        public String requestid;
        public Integer errcode;
        public String debug_msg;

        public Builder() {
        }

        public Builder(ResponseTobLogout message) {
            super(message);
            if (message == null) {
                return;
            }
            this.requestid = message.requestid;
            this.errcode = message.errcode;
            this.debug_msg = message.debug_msg;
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

        @Override
        public ResponseTobLogout build() {
            return new ResponseTobLogout(this);
        }
    }
}
