/*
 * Defines a Wire protocol-buffer message holding a string text (tag 1) and a repeated list of
 * ChatTextTranslated messages (tag 2). Callers fill a Builder and call build(), which goes through
 * the public constructor, or call that constructor directly. Equality compares the text and the
 * whole translated list, and the hash is computed from both on first use and then cached.
 */
package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChatGeneralText extends Message {
    /**
     * The empty-string and empty-list defaults are not applied by the constructors, so a null text
     * passed in stays null.
     */
    public static final String DEFAULT_TEXT = "";
    public static final List<ChatTextTranslated> DEFAULT_TRANSLATED_TEXT = Collections.emptyList();
    private static final String TAG = "ChatGeneralText";
    private static final long serialVersionUID = 0;
    @ProtoField(
        tag = 1,
        type = Message.Datatype.STRING
    )
    public final String text;
    @ProtoField(
        label = Message.Label.REPEATED,
        messageType = ChatTextTranslated.class,
        tag = 2
    )
    public final List<ChatTextTranslated> translated_text;

    public ChatGeneralText(String text, List<ChatTextTranslated> translatedText) {
        this.text = text;
        // Only the list is passed through Message.immutableCopyOf; the text reference is kept as
        // is.
        this.translated_text = Message.immutableCopyOf(translatedText);
    }

    private ChatGeneralText(Builder builder) {
        this(builder.text, builder.translated_text);
        setBuilder(builder);
    }

    @Override  // com.squareup.wire.Message
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChatGeneralText)) {
            return false;
        }
        ChatGeneralText o = (ChatGeneralText) other;
        if (!equals(this.text, o.text) || !equals(this.translated_text, o.translated_text)) {
            return false;
        }
        return true;
    }

    @Override  // com.squareup.wire.Message
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            String str = this.text;
            // Unlike the text, a null list contributes 1 rather than 0.
            int i = 1;
            // Empty text (String hash 0) with an empty list (hash 1) gives 0*37+1 = 1, and null
            // text with a null list also gives 1, so those two states hash alike. A result of 0 is
            // never cached and is recomputed each call.
            int result2 = (str != null ? str.hashCode() : 0) * 37;
            List<ChatTextTranslated> list = this.translated_text;
            if (list != null) {
                i = list.hashCode();
            }
            result = result2 + i;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChatGeneralText> {
        public String text;
        public List<ChatTextTranslated> translated_text;

        public Builder() {
        }

        public Builder(ChatGeneralText message) {
            super(message);
            // For a null message the builder starts empty. Otherwise the text is shared and the
            // list goes through Message.copyOf.
            if (message != null) {
                this.text = message.text;
                this.translated_text = Message.copyOf(message.translated_text);
            }
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder translated_text(List<ChatTextTranslated> translatedText) {
            // The translated list passes through checkForNulls, while text() assigns its argument
            // directly.
            this.translated_text = Message.Builder.checkForNulls(translatedText);
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public ChatGeneralText build() {
            return new ChatGeneralText(this);
        }
    }
}
