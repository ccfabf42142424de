package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ChatTextTranslated.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ChatTextTranslated extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_TRANSLATED_TEXT = "";
    public static final String DEFAULT_TRANSLATED_LANGUAGE = "";
    public static final String DEFAULT_SOURCE = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String translated_text;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String translated_language;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String source;

    public ChatTextTranslated(String translated_text, String translated_language, String source) {
        this.translated_text = translated_text;
        this.translated_language = translated_language;
        this.source = source;
    }

    private ChatTextTranslated(Builder builder) {
        this(builder.translated_text, builder.translated_language, builder.source);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChatTextTranslated)) {
            return false;
        }
        ChatTextTranslated o = (ChatTextTranslated) other;
        return equals(this.translated_text, o.translated_text)
                && equals(this.translated_language, o.translated_language)
                && equals(this.source, o.source);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (translated_text != null ? translated_text.hashCode() : 0);
            result = result * 37 + (translated_language != null ? translated_language.hashCode() : 0);
            result = result * 37 + (source != null ? source.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChatTextTranslated> {
        public String translated_text;
        public String translated_language;
        public String source;

        public Builder() {
        }

        public Builder(ChatTextTranslated message) {
            super(message);
            if (message == null) {
                return;
            }
            this.translated_text = message.translated_text;
            this.translated_language = message.translated_language;
            this.source = message.source;
        }

        public Builder translated_text(String translated_text) {
            this.translated_text = translated_text;
            return this;
        }

        public Builder translated_language(String translated_language) {
            this.translated_language = translated_language;
            return this;
        }

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        @Override
        public ChatTextTranslated build() {
            return new ChatTextTranslated(this);
        }
    }
}
