package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ChatTextInfo.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ChatTextInfo extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_TEXT = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String text;

    @ProtoField(tag = 2, messageType = ChatTextTranslated.class)
    public final ChatTextTranslated translated_text;

    public ChatTextInfo(String text, ChatTextTranslated translated_text) {
        this.text = text;
        this.translated_text = translated_text;
    }

    private ChatTextInfo(Builder builder) {
        this(builder.text, builder.translated_text);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChatTextInfo)) {
            return false;
        }
        ChatTextInfo o = (ChatTextInfo) other;
        return equals(this.text, o.text)
                && equals(this.translated_text, o.translated_text);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (text != null ? text.hashCode() : 0);
            result = result * 37 + (translated_text != null ? translated_text.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChatTextInfo> {
        public String text;
        public ChatTextTranslated translated_text;

        public Builder() {
        }

        public Builder(ChatTextInfo message) {
            super(message);
            if (message == null) {
                return;
            }
            this.text = message.text;
            this.translated_text = message.translated_text;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder translated_text(ChatTextTranslated translated_text) {
            this.translated_text = translated_text;
            return this;
        }

        @Override
        public ChatTextInfo build() {
            return new ChatTextInfo(this);
        }
    }
}
