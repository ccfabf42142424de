package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

/**
 * Wire message CustomizedMeta.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class CustomizedMeta extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_AVATAR_IMAGE = "";
    public static final String DEFAULT_PRODUCT_IMAGE = "";
    public static final String DEFAULT_REDIRECT_URL = "";
    public static final ByteString DEFAULT_TEXT = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String avatar_image;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String product_image;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String redirect_url;

    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString text;

    public CustomizedMeta(String avatar_image, String product_image, String redirect_url, ByteString text) {
        this.avatar_image = avatar_image;
        this.product_image = product_image;
        this.redirect_url = redirect_url;
        this.text = text;
    }

    private CustomizedMeta(Builder builder) {
        this(builder.avatar_image, builder.product_image, builder.redirect_url, builder.text);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CustomizedMeta)) {
            return false;
        }
        CustomizedMeta o = (CustomizedMeta) other;
        return equals(this.avatar_image, o.avatar_image)
                && equals(this.product_image, o.product_image)
                && equals(this.redirect_url, o.redirect_url)
                && equals(this.text, o.text);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (avatar_image != null ? avatar_image.hashCode() : 0);
            result = result * 37 + (product_image != null ? product_image.hashCode() : 0);
            result = result * 37 + (redirect_url != null ? redirect_url.hashCode() : 0);
            result = result * 37 + (text != null ? text.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CustomizedMeta> {
        public String avatar_image;
        public String product_image;
        public String redirect_url;
        public ByteString text;

        public Builder() {
        }

        public Builder(CustomizedMeta message) {
            super(message);
            if (message == null) {
                return;
            }
            this.avatar_image = message.avatar_image;
            this.product_image = message.product_image;
            this.redirect_url = message.redirect_url;
            this.text = message.text;
        }

        public Builder avatar_image(String avatar_image) {
            this.avatar_image = avatar_image;
            return this;
        }

        public Builder product_image(String product_image) {
            this.product_image = product_image;
            return this;
        }

        public Builder redirect_url(String redirect_url) {
            this.redirect_url = redirect_url;
            return this;
        }

        public Builder text(ByteString text) {
            this.text = text;
            return this;
        }

        @Override
        public CustomizedMeta build() {
            return new CustomizedMeta(this);
        }
    }
}
