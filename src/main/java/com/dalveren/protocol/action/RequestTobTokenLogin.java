package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message RequestTobTokenLogin.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class RequestTobTokenLogin extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_REQUESTID = "";
    public static final Long DEFAULT_TIMESTAMP = 0L;
    public static final String DEFAULT_NONCE = "";
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_CLIENTID = "";
    public static final String DEFAULT_COUNTRY = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String requestid;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long timestamp;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String nonce;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String token;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String clientid;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String country;

    public RequestTobTokenLogin(String requestid, Long timestamp, String nonce, String token, String clientid, String country) {
        this.requestid = requestid;
        this.timestamp = timestamp;
        this.nonce = nonce;
        this.token = token;
        this.clientid = clientid;
        this.country = country;
    }

    private RequestTobTokenLogin(Builder builder) {
        this(builder.requestid, builder.timestamp, builder.nonce, builder.token, builder.clientid, builder.country);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RequestTobTokenLogin)) {
            return false;
        }
        RequestTobTokenLogin o = (RequestTobTokenLogin) other;
        return equals(this.requestid, o.requestid)
                && equals(this.timestamp, o.timestamp)
                && equals(this.nonce, o.nonce)
                && equals(this.token, o.token)
                && equals(this.clientid, o.clientid)
                && equals(this.country, o.country);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (requestid != null ? requestid.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (nonce != null ? nonce.hashCode() : 0);
            result = result * 37 + (token != null ? token.hashCode() : 0);
            result = result * 37 + (clientid != null ? clientid.hashCode() : 0);
            result = result * 37 + (country != null ? country.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<RequestTobTokenLogin> {
        public String requestid;
        public Long timestamp;
        public String nonce;
        public String token;
        public String clientid;
        public String country;

        public Builder() {
        }

        public Builder(RequestTobTokenLogin message) {
            super(message);
            if (message == null) {
                return;
            }
            this.requestid = message.requestid;
            this.timestamp = message.timestamp;
            this.nonce = message.nonce;
            this.token = message.token;
            this.clientid = message.clientid;
            this.country = message.country;
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder nonce(String nonce) {
            this.nonce = nonce;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder clientid(String clientid) {
            this.clientid = clientid;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        @Override
        public RequestTobTokenLogin build() {
            return new RequestTobTokenLogin(this);
        }
    }
}
