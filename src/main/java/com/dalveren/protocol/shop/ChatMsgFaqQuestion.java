package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ChatMsgFaqQuestion.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ChatMsgFaqQuestion extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_TEXT = "";
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_SHOPID = 0L;
    public static final Long DEFAULT_FAQ_ID = 0L;
    public static final Long DEFAULT_QUESTION_ID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String text;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long userid;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long shopid;

    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long faq_id;

    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long question_id;

    public ChatMsgFaqQuestion(String text, Long userid, Long shopid, Long faq_id, Long question_id) {
        this.text = text;
        this.userid = userid;
        this.shopid = shopid;
        this.faq_id = faq_id;
        this.question_id = question_id;
    }

    private ChatMsgFaqQuestion(Builder builder) {
        this(builder.text, builder.userid, builder.shopid, builder.faq_id, builder.question_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChatMsgFaqQuestion)) {
            return false;
        }
        ChatMsgFaqQuestion o = (ChatMsgFaqQuestion) other;
        return equals(this.text, o.text)
                && equals(this.userid, o.userid)
                && equals(this.shopid, o.shopid)
                && equals(this.faq_id, o.faq_id)
                && equals(this.question_id, o.question_id);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (text != null ? text.hashCode() : 0);
            result = result * 37 + (userid != null ? userid.hashCode() : 0);
            result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
            result = result * 37 + (faq_id != null ? faq_id.hashCode() : 0);
            result = result * 37 + (question_id != null ? question_id.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChatMsgFaqQuestion> {
        public String text;
        public Long userid;
        public Long shopid;
        public Long faq_id;
        public Long question_id;

        public Builder() {
        }

        public Builder(ChatMsgFaqQuestion message) {
            super(message);
            if (message == null) {
                return;
            }
            this.text = message.text;
            this.userid = message.userid;
            this.shopid = message.shopid;
            this.faq_id = message.faq_id;
            this.question_id = message.question_id;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder userid(Long userid) {
            this.userid = userid;
            return this;
        }

        public Builder shopid(Long shopid) {
            this.shopid = shopid;
            return this;
        }

        public Builder faq_id(Long faq_id) {
            this.faq_id = faq_id;
            return this;
        }

        public Builder question_id(Long question_id) {
            this.question_id = question_id;
            return this;
        }

        @Override
        public ChatMsgFaqQuestion build() {
            return new ChatMsgFaqQuestion(this);
        }
    }
}
