package com.dalveren.protocol.action;

import com.dalveren.protocol.shop.Account;
import com.dalveren.protocol.shop.DeviceExt;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

/**
 * Wire message SetUserInfo.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class SetUserInfo extends Message {
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_APPVERSION = 0;
    public static final String DEFAULT_REQUESTID = "";
    public static final String DEFAULT_COUNTRY = "";
    public static final ByteString DEFAULT_DEVICEID = ByteString.EMPTY;
    public static final String DEFAULT_MACHINE_CODE = "";
    public static final ByteString DEFAULT_PN_TOKEN = ByteString.EMPTY;
    public static final String DEFAULT_LANGUAGE = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer appversion;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String requestid;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String country;

    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString deviceid;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String machine_code;

    @ProtoField(tag = 6, type = Message.Datatype.BYTES)
    public final ByteString pn_token;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String language;

    @ProtoField(tag = 8, messageType = DeviceExt.class)
    public final DeviceExt ext;

    /** The account fields to change (the notification options, pn_option). */
    @ProtoField(tag = 9, messageType = Account.class)
    public final Account acc;

    public SetUserInfo(Integer appversion, String requestid, String country, ByteString deviceid, String machine_code, ByteString pn_token, String language, DeviceExt ext, Account acc) {
        this.appversion = appversion;
        this.requestid = requestid;
        this.country = country;
        this.deviceid = deviceid;
        this.machine_code = machine_code;
        this.pn_token = pn_token;
        this.language = language;
        this.ext = ext;
        this.acc = acc;
    }

    private SetUserInfo(Builder builder) {
        this(builder.appversion, builder.requestid, builder.country, builder.deviceid, builder.machine_code, builder.pn_token, builder.language, builder.ext, builder.acc);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SetUserInfo)) {
            return false;
        }
        SetUserInfo o = (SetUserInfo) other;
        return equals(this.appversion, o.appversion)
                && equals(this.requestid, o.requestid)
                && equals(this.country, o.country)
                && equals(this.deviceid, o.deviceid)
                && equals(this.machine_code, o.machine_code)
                && equals(this.pn_token, o.pn_token)
                && equals(this.language, o.language)
                && equals(this.ext, o.ext)
                && equals(this.acc, o.acc);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (appversion != null ? appversion.hashCode() : 0);
            result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
            result = result * 37 + (country != null ? country.hashCode() : 0);
            result = result * 37 + (deviceid != null ? deviceid.hashCode() : 0);
            result = result * 37 + (machine_code != null ? machine_code.hashCode() : 0);
            result = result * 37 + (pn_token != null ? pn_token.hashCode() : 0);
            result = result * 37 + (language != null ? language.hashCode() : 0);
            result = result * 37 + (ext != null ? ext.hashCode() : 0);
            result = result * 37 + (acc != null ? acc.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SetUserInfo> {
        public Integer appversion;
        public String requestid;
        public String country;
        public ByteString deviceid;
        public String machine_code;
        public ByteString pn_token;
        public String language;
        public DeviceExt ext;
        public Account acc;

        public Builder() {
        }

        public Builder(SetUserInfo message) {
            super(message);
            if (message == null) {
                return;
            }
            this.appversion = message.appversion;
            this.requestid = message.requestid;
            this.country = message.country;
            this.deviceid = message.deviceid;
            this.machine_code = message.machine_code;
            this.pn_token = message.pn_token;
            this.language = message.language;
            this.ext = message.ext;
            this.acc = message.acc;
        }

        public Builder appversion(Integer appversion) {
            this.appversion = appversion;
            return this;
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder deviceid(ByteString deviceid) {
            this.deviceid = deviceid;
            return this;
        }

        public Builder machine_code(String machine_code) {
            this.machine_code = machine_code;
            return this;
        }

        public Builder pn_token(ByteString pn_token) {
            this.pn_token = pn_token;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder ext(DeviceExt ext) {
            this.ext = ext;
            return this;
        }

        public Builder acc(Account acc) {
            this.acc = acc;
            return this;
        }

        @Override
        public SetUserInfo build() {
            return new SetUserInfo(this);
        }
    }
}
