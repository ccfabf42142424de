package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

/**
 * Wire message DeviceExt.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class DeviceExt extends Message {
    private static final long serialVersionUID = 0L;
    public static final ByteString DEFAULT_DEVICEID = ByteString.EMPTY;
    public static final ByteString DEFAULT_DEVICE_FINGERPRINT = ByteString.EMPTY;
    public static final String DEFAULT_USER_AGENT = "";
    public static final Boolean DEFAULT_IS_ROOTED = false;
    public static final ByteString DEFAULT_FINGERPRINT_BEFORE_TEMPER = ByteString.EMPTY;
    public static final Boolean DEFAULT_IS_FINGERPRINT_TEMPERED = false;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString deviceid;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString device_fingerprint;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String user_agent;

    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public final Boolean is_rooted;

    @ProtoField(tag = 5, messageType = DeviceExt.class)
    public final DeviceExt ext;

    @ProtoField(tag = 6, type = Message.Datatype.BYTES)
    public final ByteString fingerprint_before_temper;

    @ProtoField(tag = 7, type = Message.Datatype.BOOL)
    public final Boolean is_fingerprint_tempered;

    public DeviceExt(ByteString deviceid, ByteString device_fingerprint, String user_agent, Boolean is_rooted, DeviceExt ext, ByteString fingerprint_before_temper, Boolean is_fingerprint_tempered) {
        this.deviceid = deviceid;
        this.device_fingerprint = device_fingerprint;
        this.user_agent = user_agent;
        this.is_rooted = is_rooted;
        this.ext = ext;
        this.fingerprint_before_temper = fingerprint_before_temper;
        this.is_fingerprint_tempered = is_fingerprint_tempered;
    }

    private DeviceExt(Builder builder) {
        this(builder.deviceid, builder.device_fingerprint, builder.user_agent, builder.is_rooted, builder.ext, builder.fingerprint_before_temper, builder.is_fingerprint_tempered);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DeviceExt)) {
            return false;
        }
        DeviceExt o = (DeviceExt) other;
        return equals(this.deviceid, o.deviceid)
                && equals(this.device_fingerprint, o.device_fingerprint)
                && equals(this.user_agent, o.user_agent)
                && equals(this.is_rooted, o.is_rooted)
                && equals(this.ext, o.ext)
                && equals(this.fingerprint_before_temper, o.fingerprint_before_temper)
                && equals(this.is_fingerprint_tempered, o.is_fingerprint_tempered);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (deviceid != null ? deviceid.hashCode() : 0);
            result = result * 37 + (device_fingerprint != null ? device_fingerprint.hashCode() : 0);
            result = result * 37 + (user_agent != null ? user_agent.hashCode() : 0);
            result = result * 37 + (is_rooted != null ? is_rooted.hashCode() : 0);
            result = result * 37 + (ext != null ? ext.hashCode() : 0);
            result = result * 37 + (fingerprint_before_temper != null ? fingerprint_before_temper.hashCode() : 0);
            result = result * 37 + (is_fingerprint_tempered != null ? is_fingerprint_tempered.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<DeviceExt> {
        public ByteString deviceid;
        public ByteString device_fingerprint;
        public String user_agent;
        public Boolean is_rooted;
        public DeviceExt ext;
        public ByteString fingerprint_before_temper;
        public Boolean is_fingerprint_tempered;

        public Builder() {
        }

        public Builder(DeviceExt message) {
            super(message);
            if (message == null) {
                return;
            }
            this.deviceid = message.deviceid;
            this.device_fingerprint = message.device_fingerprint;
            this.user_agent = message.user_agent;
            this.is_rooted = message.is_rooted;
            this.ext = message.ext;
            this.fingerprint_before_temper = message.fingerprint_before_temper;
            this.is_fingerprint_tempered = message.is_fingerprint_tempered;
        }

        public Builder deviceid(ByteString deviceid) {
            this.deviceid = deviceid;
            return this;
        }

        public Builder device_fingerprint(ByteString device_fingerprint) {
            this.device_fingerprint = device_fingerprint;
            return this;
        }

        public Builder user_agent(String user_agent) {
            this.user_agent = user_agent;
            return this;
        }

        public Builder is_rooted(Boolean is_rooted) {
            this.is_rooted = is_rooted;
            return this;
        }

        public Builder ext(DeviceExt ext) {
            this.ext = ext;
            return this;
        }

        public Builder fingerprint_before_temper(ByteString fingerprint_before_temper) {
            this.fingerprint_before_temper = fingerprint_before_temper;
            return this;
        }

        public Builder is_fingerprint_tempered(Boolean is_fingerprint_tempered) {
            this.is_fingerprint_tempered = is_fingerprint_tempered;
            return this;
        }

        @Override
        public DeviceExt build() {
            return new DeviceExt(this);
        }
    }
}
