package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ChatImageInfo.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ChatImageInfo extends Message {
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_FILE_SERVER_ID = 0;
    public static final String DEFAULT_IMAGEURL = "";
    public static final Integer DEFAULT_THUMBHEIGHT = 0;
    public static final String DEFAULT_THUMBURL = "";
    public static final Integer DEFAULT_THUMBWIDTH = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer file_server_id;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String imageUrl;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer thumbHeight;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String thumbUrl;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer thumbWidth;

    public ChatImageInfo(Integer file_server_id, String imageUrl, Integer thumbHeight, String thumbUrl, Integer thumbWidth) {
        this.file_server_id = file_server_id;
        this.imageUrl = imageUrl;
        this.thumbHeight = thumbHeight;
        this.thumbUrl = thumbUrl;
        this.thumbWidth = thumbWidth;
    }

    private ChatImageInfo(Builder builder) {
        this(builder.file_server_id, builder.imageUrl, builder.thumbHeight, builder.thumbUrl, builder.thumbWidth);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChatImageInfo)) {
            return false;
        }
        ChatImageInfo o = (ChatImageInfo) other;
        return equals(this.file_server_id, o.file_server_id)
                && equals(this.imageUrl, o.imageUrl)
                && equals(this.thumbHeight, o.thumbHeight)
                && equals(this.thumbUrl, o.thumbUrl)
                && equals(this.thumbWidth, o.thumbWidth);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (file_server_id != null ? file_server_id.hashCode() : 0);
            result = result * 37 + (imageUrl != null ? imageUrl.hashCode() : 0);
            result = result * 37 + (thumbHeight != null ? thumbHeight.hashCode() : 0);
            result = result * 37 + (thumbUrl != null ? thumbUrl.hashCode() : 0);
            result = result * 37 + (thumbWidth != null ? thumbWidth.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChatImageInfo> {
        public Integer file_server_id;
        public String imageUrl;
        public Integer thumbHeight;
        public String thumbUrl;
        public Integer thumbWidth;

        public Builder() {
        }

        public Builder(ChatImageInfo message) {
            super(message);
            if (message == null) {
                return;
            }
            this.file_server_id = message.file_server_id;
            this.imageUrl = message.imageUrl;
            this.thumbHeight = message.thumbHeight;
            this.thumbUrl = message.thumbUrl;
            this.thumbWidth = message.thumbWidth;
        }

        public Builder file_server_id(Integer file_server_id) {
            this.file_server_id = file_server_id;
            return this;
        }

        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder thumbHeight(Integer thumbHeight) {
            this.thumbHeight = thumbHeight;
            return this;
        }

        public Builder thumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
            return this;
        }

        public Builder thumbWidth(Integer thumbWidth) {
            this.thumbWidth = thumbWidth;
            return this;
        }

        @Override
        public ChatImageInfo build() {
            return new ChatImageInfo(this);
        }
    }
}
