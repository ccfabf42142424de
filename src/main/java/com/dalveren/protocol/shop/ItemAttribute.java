package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

/**
 * Wire message ItemAttribute.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ItemAttribute extends Message {
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_ATTR_ID = 0;
    public static final Integer DEFAULT_ATTR_TYPE = 0;
    public static final String DEFAULT_COUNTRY = "";
    public static final Integer DEFAULT_CTIME = 0;
    public static final String DEFAULT_DISPLAY_NAME = "";
    public static final ByteString DEFAULT_EXTINFO = ByteString.EMPTY;
    public static final Integer DEFAULT_INPUT_TYPE = 0;
    public static final Integer DEFAULT_MANDATORY = 0;
    public static final Integer DEFAULT_MTIME = 0;
    public static final String DEFAULT_NAME = "";
    public static final Integer DEFAULT_STATUS = 0;
    public static final Integer DEFAULT_VALIDATE_TYPE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer attr_id;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer attr_type;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String country;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer ctime;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String display_name;

    @ProtoField(tag = 6, type = Message.Datatype.BYTES)
    public final ByteString extinfo;

    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer input_type;

    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer mandatory;

    @ProtoField(tag = 9, type = Message.Datatype.INT32)
    public final Integer mtime;

    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public final String name;

    @ProtoField(tag = 11, type = Message.Datatype.INT32)
    public final Integer status;

    @ProtoField(tag = 12, type = Message.Datatype.INT32)
    public final Integer validate_type;

    public ItemAttribute(Integer attr_id, Integer attr_type, String country, Integer ctime, String display_name, ByteString extinfo, Integer input_type, Integer mandatory, Integer mtime, String name, Integer status, Integer validate_type) {
        this.attr_id = attr_id;
        this.attr_type = attr_type;
        this.country = country;
        this.ctime = ctime;
        this.display_name = display_name;
        this.extinfo = extinfo;
        this.input_type = input_type;
        this.mandatory = mandatory;
        this.mtime = mtime;
        this.name = name;
        this.status = status;
        this.validate_type = validate_type;
    }

    private ItemAttribute(Builder builder) {
        this(builder.attr_id, builder.attr_type, builder.country, builder.ctime, builder.display_name, builder.extinfo, builder.input_type, builder.mandatory, builder.mtime, builder.name, builder.status, builder.validate_type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ItemAttribute)) {
            return false;
        }
        ItemAttribute o = (ItemAttribute) other;
        return equals(this.attr_id, o.attr_id)
                && equals(this.attr_type, o.attr_type)
                && equals(this.country, o.country)
                && equals(this.ctime, o.ctime)
                && equals(this.display_name, o.display_name)
                && equals(this.extinfo, o.extinfo)
                && equals(this.input_type, o.input_type)
                && equals(this.mandatory, o.mandatory)
                && equals(this.mtime, o.mtime)
                && equals(this.name, o.name)
                && equals(this.status, o.status)
                && equals(this.validate_type, o.validate_type);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (attr_id != null ? attr_id.hashCode() : 0);
            result = result * 37 + (attr_type != null ? attr_type.hashCode() : 0);
            result = result * 37 + (country != null ? country.hashCode() : 0);
            result = result * 37 + (ctime != null ? ctime.hashCode() : 0);
            result = result * 37 + (display_name != null ? display_name.hashCode() : 0);
            result = result * 37 + (extinfo != null ? extinfo.hashCode() : 0);
            result = result * 37 + (input_type != null ? input_type.hashCode() : 0);
            result = result * 37 + (mandatory != null ? mandatory.hashCode() : 0);
            result = result * 37 + (mtime != null ? mtime.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (status != null ? status.hashCode() : 0);
            result = result * 37 + (validate_type != null ? validate_type.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ItemAttribute> {
        public Integer attr_id;
        public Integer attr_type;
        public String country;
        public Integer ctime;
        public String display_name;
        public ByteString extinfo;
        public Integer input_type;
        public Integer mandatory;
        public Integer mtime;
        public String name;
        public Integer status;
        public Integer validate_type;

        public Builder() {
        }

        public Builder(ItemAttribute message) {
            super(message);
            if (message == null) {
                return;
            }
            this.attr_id = message.attr_id;
            this.attr_type = message.attr_type;
            this.country = message.country;
            this.ctime = message.ctime;
            this.display_name = message.display_name;
            this.extinfo = message.extinfo;
            this.input_type = message.input_type;
            this.mandatory = message.mandatory;
            this.mtime = message.mtime;
            this.name = message.name;
            this.status = message.status;
            this.validate_type = message.validate_type;
        }

        public Builder attr_id(Integer attr_id) {
            this.attr_id = attr_id;
            return this;
        }

        public Builder attr_type(Integer attr_type) {
            this.attr_type = attr_type;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder ctime(Integer ctime) {
            this.ctime = ctime;
            return this;
        }

        public Builder display_name(String display_name) {
            this.display_name = display_name;
            return this;
        }

        public Builder extinfo(ByteString extinfo) {
            this.extinfo = extinfo;
            return this;
        }

        public Builder input_type(Integer input_type) {
            this.input_type = input_type;
            return this;
        }

        public Builder mandatory(Integer mandatory) {
            this.mandatory = mandatory;
            return this;
        }

        public Builder mtime(Integer mtime) {
            this.mtime = mtime;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder status(Integer status) {
            this.status = status;
            return this;
        }

        public Builder validate_type(Integer validate_type) {
            this.validate_type = validate_type;
            return this;
        }

        @Override
        public ItemAttribute build() {
            return new ItemAttribute(this);
        }
    }
}
