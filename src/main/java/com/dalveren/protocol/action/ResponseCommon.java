package com.dalveren.protocol.action;

import com.dalveren.protocol.shop.Account;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

/**
 * Wire message ResponseCommon.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ResponseCommon extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_COUNTRY = "";
    public static final String DEFAULT_ERR_MESSAGE = "";
    public static final Integer DEFAULT_ERRCODE = 0;
    public static final String DEFAULT_M_TOKEN = "";
    public static final Integer DEFAULT_MINAPPVERSION = 0;
    public static final List<Integer> DEFAULT_OTP_AVAILABLE_CHANNELS = Collections.emptyList();
    public static final Integer DEFAULT_OTP_DELIVERY_CHANNEL = 0;
    public static final String DEFAULT_OTP_TRACKING_ID = "";
    public static final Boolean DEFAULT_PHONE_AUTO_CONVERTED = false;
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_TIMESTAMP = 0;
    public static final String DEFAULT_TOKEN = "";
    public static final Long DEFAULT_USERID = 0L;
    public static final String DEFAULT_VCODE_TOKEN = "";
    public static final String DEFAULT_DEBUG_MSG = "";

    @ProtoField(tag = 1, messageType = Account.class)
    public final Account acc;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String country;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String err_message;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer errcode;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String m_token;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer minappversion;

    @ProtoField(tag = 7, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
    public final List<Integer> otp_available_channels;

    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer otp_delivery_channel;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String otp_tracking_id;

    @ProtoField(tag = 10, type = Message.Datatype.BOOL)
    public final Boolean phone_auto_converted;

    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public final String requestid;

    @ProtoField(tag = 12, type = Message.Datatype.INT32)
    public final Integer timestamp;

    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public final String token;

    @ProtoField(tag = 14, type = Message.Datatype.INT64)
    public final Long userid;

    @ProtoField(tag = 15, type = Message.Datatype.STRING)
    public final String vcode_token;

    @ProtoField(tag = 16, type = Message.Datatype.STRING)
    public final String debug_msg;

    public ResponseCommon(Account acc, String country, String err_message, Integer errcode, String m_token, Integer minappversion, List<Integer> otp_available_channels, Integer otp_delivery_channel, String otp_tracking_id, Boolean phone_auto_converted, String requestid, Integer timestamp, String token, Long userid, String vcode_token, String debug_msg) {
        this.acc = acc;
        this.country = country;
        this.err_message = err_message;
        this.errcode = errcode;
        this.m_token = m_token;
        this.minappversion = minappversion;
        this.otp_available_channels = Message.immutableCopyOf(otp_available_channels);
        this.otp_delivery_channel = otp_delivery_channel;
        this.otp_tracking_id = otp_tracking_id;
        this.phone_auto_converted = phone_auto_converted;
        this.requestid = requestid;
        this.timestamp = timestamp;
        this.token = token;
        this.userid = userid;
        this.vcode_token = vcode_token;
        this.debug_msg = debug_msg;
    }

    private ResponseCommon(Builder builder) {
        this(builder.acc, builder.country, builder.err_message, builder.errcode, builder.m_token, builder.minappversion, builder.otp_available_channels, builder.otp_delivery_channel, builder.otp_tracking_id, builder.phone_auto_converted, builder.requestid, builder.timestamp, builder.token, builder.userid, builder.vcode_token, builder.debug_msg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ResponseCommon)) {
            return false;
        }
        ResponseCommon o = (ResponseCommon) other;
        return equals(this.acc, o.acc)
                && equals(this.country, o.country)
                && equals(this.err_message, o.err_message)
                && equals(this.errcode, o.errcode)
                && equals(this.m_token, o.m_token)
                && equals(this.minappversion, o.minappversion)
                && equals(this.otp_available_channels, o.otp_available_channels)
                && equals(this.otp_delivery_channel, o.otp_delivery_channel)
                && equals(this.otp_tracking_id, o.otp_tracking_id)
                && equals(this.phone_auto_converted, o.phone_auto_converted)
                && equals(this.requestid, o.requestid)
                && equals(this.timestamp, o.timestamp)
                && equals(this.token, o.token)
                && equals(this.userid, o.userid)
                && equals(this.vcode_token, o.vcode_token)
                && equals(this.debug_msg, o.debug_msg);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (acc != null ? acc.hashCode() : 0);
            result = result * 37 + (country != null ? country.hashCode() : 0);
            result = result * 37 + (err_message != null ? err_message.hashCode() : 0);
            result = result * 37 + (errcode != null ? errcode.hashCode() : 0);
            result = result * 37 + (m_token != null ? m_token.hashCode() : 0);
            result = result * 37 + (minappversion != null ? minappversion.hashCode() : 0);
            result = result * 37 + (otp_available_channels != null ? otp_available_channels.hashCode() : 1);
            result = result * 37 + (otp_delivery_channel != null ? otp_delivery_channel.hashCode() : 0);
            result = result * 37 + (otp_tracking_id != null ? otp_tracking_id.hashCode() : 0);
            result = result * 37 + (phone_auto_converted != null ? phone_auto_converted.hashCode() : 0);
            result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (token != null ? token.hashCode() : 0);
            result = result * 37 + (userid != null ? userid.hashCode() : 0);
            result = result * 37 + (vcode_token != null ? vcode_token.hashCode() : 0);
            result = result * 37 + (debug_msg != null ? debug_msg.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ResponseCommon> {
        public Account acc;
        public String country;
        public String err_message;
        public Integer errcode;
        public String m_token;
        public Integer minappversion;
        public List<Integer> otp_available_channels;
        public Integer otp_delivery_channel;
        public String otp_tracking_id;
        public Boolean phone_auto_converted;
        public String requestid;
        public Integer timestamp;
        public String token;
        public Long userid;
        public String vcode_token;
        public String debug_msg;

        public Builder() {
        }

        public Builder(ResponseCommon message) {
            super(message);
            if (message == null) {
                return;
            }
            this.acc = message.acc;
            this.country = message.country;
            this.err_message = message.err_message;
            this.errcode = message.errcode;
            this.m_token = message.m_token;
            this.minappversion = message.minappversion;
            this.otp_available_channels = Message.copyOf(message.otp_available_channels);
            this.otp_delivery_channel = message.otp_delivery_channel;
            this.otp_tracking_id = message.otp_tracking_id;
            this.phone_auto_converted = message.phone_auto_converted;
            this.requestid = message.requestid;
            this.timestamp = message.timestamp;
            this.token = message.token;
            this.userid = message.userid;
            this.vcode_token = message.vcode_token;
            this.debug_msg = message.debug_msg;
        }

        public Builder acc(Account acc) {
            this.acc = acc;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder err_message(String err_message) {
            this.err_message = err_message;
            return this;
        }

        public Builder errcode(Integer errcode) {
            this.errcode = errcode;
            return this;
        }

        public Builder m_token(String m_token) {
            this.m_token = m_token;
            return this;
        }

        public Builder minappversion(Integer minappversion) {
            this.minappversion = minappversion;
            return this;
        }

        public Builder otp_available_channels(List<Integer> otp_available_channels) {
            this.otp_available_channels = checkForNulls(otp_available_channels);
            return this;
        }

        public Builder otp_delivery_channel(Integer otp_delivery_channel) {
            this.otp_delivery_channel = otp_delivery_channel;
            return this;
        }

        public Builder otp_tracking_id(String otp_tracking_id) {
            this.otp_tracking_id = otp_tracking_id;
            return this;
        }

        public Builder phone_auto_converted(Boolean phone_auto_converted) {
            this.phone_auto_converted = phone_auto_converted;
            return this;
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder timestamp(Integer timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder userid(Long userid) {
            this.userid = userid;
            return this;
        }

        public Builder vcode_token(String vcode_token) {
            this.vcode_token = vcode_token;
            return this;
        }

        public Builder debug_msg(String debug_msg) {
            this.debug_msg = debug_msg;
            return this;
        }

        @Override
        public ResponseCommon build() {
            return new ResponseCommon(this);
        }
    }
}
