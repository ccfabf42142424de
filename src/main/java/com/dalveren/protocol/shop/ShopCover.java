package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ShopCover.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ShopCover extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_IMAGE_URL = "";
    public static final Integer DEFAULT_TYPE = 0;
    public static final String DEFAULT_VIDEO_URL = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String image_url;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer type;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String video_url;

    public ShopCover(String image_url, Integer type, String video_url) {
        this.image_url = image_url;
        this.type = type;
        this.video_url = video_url;
    }

    private ShopCover(Builder builder) {
        this(builder.image_url, builder.type, builder.video_url);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ShopCover)) {
            return false;
        }
        ShopCover o = (ShopCover) other;
        return equals(this.image_url, o.image_url)
                && equals(this.type, o.type)
                && equals(this.video_url, o.video_url);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (image_url != null ? image_url.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (video_url != null ? video_url.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ShopCover> {
        public String image_url;
        public Integer type;
        public String video_url;

        public Builder() {
        }

        public Builder(ShopCover message) {
            super(message);
            if (message == null) {
                return;
            }
            this.image_url = message.image_url;
            this.type = message.type;
            this.video_url = message.video_url;
        }

        public Builder image_url(String image_url) {
            this.image_url = image_url;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder video_url(String video_url) {
            this.video_url = video_url;
            return this;
        }

        @Override
        public ShopCover build() {
            return new ShopCover(this);
        }
    }
}
