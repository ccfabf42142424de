package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ClientStatsResponse.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ClientStatsResponse extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRCODE = 0;
    public static final String DEFAULT_DEBUG_MSG = "";
    public static final String DEFAULT_CLIENTID = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String requestid;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer errcode;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String debug_msg;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String clientid;

    public ClientStatsResponse(String requestid, Integer errcode, String debug_msg, String clientid) {
        this.requestid = requestid;
        this.errcode = errcode;
        this.debug_msg = debug_msg;
        this.clientid = clientid;
    }

    private ClientStatsResponse(Builder builder) {
        this(builder.requestid, builder.errcode, builder.debug_msg, builder.clientid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ClientStatsResponse)) {
            return false;
        }
        ClientStatsResponse o = (ClientStatsResponse) other;
        return equals(this.requestid, o.requestid)
                && equals(this.errcode, o.errcode)
                && equals(this.debug_msg, o.debug_msg)
                && equals(this.clientid, o.clientid);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (requestid != null ? requestid.hashCode() : 0);
            result = result * 37 + (errcode != null ? errcode.hashCode() : 0);
            result = result * 37 + (debug_msg != null ? debug_msg.hashCode() : 0);
            result = result * 37 + (clientid != null ? clientid.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ClientStatsResponse> {
        public String requestid;
        public Integer errcode;
        public String debug_msg;
        public String clientid;

        public Builder() {
        }

        public Builder(ClientStatsResponse message) {
            super(message);
            if (message == null) {
                return;
            }
            this.requestid = message.requestid;
            this.errcode = message.errcode;
            this.debug_msg = message.debug_msg;
            this.clientid = message.clientid;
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

        public Builder clientid(String clientid) {
            this.clientid = clientid;
            return this;
        }

        @Override
        public ClientStatsResponse build() {
            return new ClientStatsResponse(this);
        }
    }
}
