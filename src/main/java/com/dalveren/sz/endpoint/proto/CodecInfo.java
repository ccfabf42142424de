package com.dalveren.sz.endpoint.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Encoder and decoder support of one media type, e.g. video/avc.
 */
public final class CodecInfo extends Message {

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_SUBTYPE = "";
    public static final Integer DEFAULT_ENCODER_TYPE = 0;
    public static final Integer DEFAULT_DECODER_TYPE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String type;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String subtype;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer encoder_type;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer decoder_type;

    public CodecInfo(String type, String subtype, Integer encoder_type, Integer decoder_type) {
        this.type = type;
        this.subtype = subtype;
        this.encoder_type = encoder_type;
        this.decoder_type = decoder_type;
    }

    private CodecInfo(Builder builder) {
        this(builder.type, builder.subtype, builder.encoder_type, builder.decoder_type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CodecInfo)) return false;
        CodecInfo o = (CodecInfo) other;
        return equals(type, o.type)
                && equals(subtype, o.subtype)
                && equals(encoder_type, o.encoder_type)
                && equals(decoder_type, o.decoder_type);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = type != null ? type.hashCode() : 0;
            result = result * 37 + (subtype != null ? subtype.hashCode() : 0);
            result = result * 37 + (encoder_type != null ? encoder_type.hashCode() : 0);
            result = result * 37 + (decoder_type != null ? decoder_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CodecInfo> {

        public String type;
        public String subtype;
        public Integer encoder_type;
        public Integer decoder_type;

        public Builder() {
        }

        public Builder(CodecInfo message) {
            super(message);
            if (message == null) return;
            this.type = message.type;
            this.subtype = message.subtype;
            this.encoder_type = message.encoder_type;
            this.decoder_type = message.decoder_type;
        }

        public Builder type(String type) {
            this.type = type;
            return this;
        }

        public Builder subtype(String subtype) {
            this.subtype = subtype;
            return this;
        }

        public Builder encoder_type(Integer encoder_type) {
            this.encoder_type = encoder_type;
            return this;
        }

        public Builder decoder_type(Integer decoder_type) {
            this.decoder_type = decoder_type;
            return this;
        }

        @Override
        public CodecInfo build() {
            return new CodecInfo(this);
        }
    }
}
