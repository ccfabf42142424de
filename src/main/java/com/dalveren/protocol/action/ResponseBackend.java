package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ResponseBackend.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ResponseBackend extends Message {
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_ERRCODE = 0;
    public static final String DEFAULT_REQUESTID = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer errcode;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String requestid;

    public ResponseBackend(Integer errcode, String requestid) {
        this.errcode = errcode;
        this.requestid = requestid;
    }

    private ResponseBackend(Builder builder) {
        this(builder.errcode, builder.requestid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ResponseBackend)) {
            return false;
        }
        ResponseBackend o = (ResponseBackend) other;
        return equals(this.errcode, o.errcode)
                && equals(this.requestid, o.requestid);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (errcode != null ? errcode.hashCode() : 0);
            result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ResponseBackend> {
        public Integer errcode;
        public String requestid;

        public Builder() {
        }

        public Builder(ResponseBackend message) {
            super(message);
            if (message == null) {
                return;
            }
            this.errcode = message.errcode;
            this.requestid = message.requestid;
        }

        public Builder errcode(Integer errcode) {
            this.errcode = errcode;
            return this;
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        @Override
        public ResponseBackend build() {
            return new ResponseBackend(this);
        }
    }
}
