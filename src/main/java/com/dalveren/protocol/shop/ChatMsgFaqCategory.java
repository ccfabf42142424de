package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

/**
 * Wire message ChatMsgFaqCategory.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ChatMsgFaqCategory extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_TITLE = "";
    public static final List<ChatMsgFaqQuestion> DEFAULT_QUESTIONS = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String title;

    @ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = ChatMsgFaqQuestion.class)
    public final List<ChatMsgFaqQuestion> questions;

    public ChatMsgFaqCategory(String title, List<ChatMsgFaqQuestion> questions) {
        this.title = title;
        this.questions = Message.immutableCopyOf(questions);
    }

    private ChatMsgFaqCategory(Builder builder) {
        this(builder.title, builder.questions);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChatMsgFaqCategory)) {
            return false;
        }
        ChatMsgFaqCategory o = (ChatMsgFaqCategory) other;
        return equals(this.title, o.title)
                && equals(this.questions, o.questions);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (title != null ? title.hashCode() : 0);
            result = result * 37 + (questions != null ? questions.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChatMsgFaqCategory> {
        public String title;
        public List<ChatMsgFaqQuestion> questions;

        public Builder() {
        }

        public Builder(ChatMsgFaqCategory message) {
            super(message);
            if (message == null) {
                return;
            }
            this.title = message.title;
            this.questions = Message.copyOf(message.questions);
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder questions(List<ChatMsgFaqQuestion> questions) {
            this.questions = checkForNulls(questions);
            return this;
        }

        @Override
        public ChatMsgFaqCategory build() {
            return new ChatMsgFaqCategory(this);
        }
    }
}
