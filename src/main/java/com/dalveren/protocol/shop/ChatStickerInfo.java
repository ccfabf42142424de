package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ChatStickerInfo.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ChatStickerInfo extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_FORMAT = "";
    public static final String DEFAULT_PACKID = "";
    public static final String DEFAULT_STICKERID = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String format;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String packid;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String stickerid;

    public ChatStickerInfo(String format, String packid, String stickerid) {
        this.format = format;
        this.packid = packid;
        this.stickerid = stickerid;
    }

    private ChatStickerInfo(Builder builder) {
        this(builder.format, builder.packid, builder.stickerid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChatStickerInfo)) {
            return false;
        }
        ChatStickerInfo o = (ChatStickerInfo) other;
        return equals(this.format, o.format)
                && equals(this.packid, o.packid)
                && equals(this.stickerid, o.stickerid);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (format != null ? format.hashCode() : 0);
            result = result * 37 + (packid != null ? packid.hashCode() : 0);
            result = result * 37 + (stickerid != null ? stickerid.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChatStickerInfo> {
        public String format;
        public String packid;
        public String stickerid;

        public Builder() {
        }

        public Builder(ChatStickerInfo message) {
            super(message);
            if (message == null) {
                return;
            }
            this.format = message.format;
            this.packid = message.packid;
            this.stickerid = message.stickerid;
        }

        public Builder format(String format) {
            this.format = format;
            return this;
        }

        public Builder packid(String packid) {
            this.packid = packid;
            return this;
        }

        public Builder stickerid(String stickerid) {
            this.stickerid = stickerid;
            return this;
        }

        @Override
        public ChatStickerInfo build() {
            return new ChatStickerInfo(this);
        }
    }
}
