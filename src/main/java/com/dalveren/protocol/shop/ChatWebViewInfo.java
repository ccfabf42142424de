package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ChatWebViewInfo.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ChatWebViewInfo extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_URL = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String url;

    public ChatWebViewInfo(String url) {
        this.url = url;
    }

    private ChatWebViewInfo(Builder builder) {
        this(builder.url);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChatWebViewInfo)) {
            return false;
        }
        ChatWebViewInfo o = (ChatWebViewInfo) other;
        return equals(this.url, o.url);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (url != null ? url.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChatWebViewInfo> {
        public String url;

        public Builder() {
        }

        public Builder(ChatWebViewInfo message) {
            super(message);
            if (message == null) {
                return;
            }
            this.url = message.url;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        @Override
        public ChatWebViewInfo build() {
            return new ChatWebViewInfo(this);
        }
    }
}
