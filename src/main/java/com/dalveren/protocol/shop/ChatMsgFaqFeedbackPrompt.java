package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ChatMsgFaqFeedbackPrompt.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ChatMsgFaqFeedbackPrompt extends Message {
    private static final long serialVersionUID = 0L;
    public static final Boolean DEFAULT_FEEDBACK_SENT = false;
    public static final Long DEFAULT_QUESTION_ID = 0L;
    public static final Long DEFAULT_SHOPID = 0L;
    public static final Long DEFAULT_USERID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public final Boolean feedback_sent;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long question_id;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long shopid;

    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long userid;

    public ChatMsgFaqFeedbackPrompt(Boolean feedback_sent, Long question_id, Long shopid, Long userid) {
        this.feedback_sent = feedback_sent;
        this.question_id = question_id;
        this.shopid = shopid;
        this.userid = userid;
    }

    private ChatMsgFaqFeedbackPrompt(Builder builder) {
        this(builder.feedback_sent, builder.question_id, builder.shopid, builder.userid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChatMsgFaqFeedbackPrompt)) {
            return false;
        }
        ChatMsgFaqFeedbackPrompt o = (ChatMsgFaqFeedbackPrompt) other;
        return equals(this.feedback_sent, o.feedback_sent)
                && equals(this.question_id, o.question_id)
                && equals(this.shopid, o.shopid)
                && equals(this.userid, o.userid);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (feedback_sent != null ? feedback_sent.hashCode() : 0);
            result = result * 37 + (question_id != null ? question_id.hashCode() : 0);
            result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
            result = result * 37 + (userid != null ? userid.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChatMsgFaqFeedbackPrompt> {
        public Boolean feedback_sent;
        public Long question_id;
        public Long shopid;
        public Long userid;

        public Builder() {
        }

        public Builder(ChatMsgFaqFeedbackPrompt message) {
            super(message);
            if (message == null) {
                return;
            }
            this.feedback_sent = message.feedback_sent;
            this.question_id = message.question_id;
            this.shopid = message.shopid;
            this.userid = message.userid;
        }

        public Builder feedback_sent(Boolean feedback_sent) {
            this.feedback_sent = feedback_sent;
            return this;
        }

        public Builder question_id(Long question_id) {
            this.question_id = question_id;
            return this;
        }

        public Builder shopid(Long shopid) {
            this.shopid = shopid;
            return this;
        }

        public Builder userid(Long userid) {
            this.userid = userid;
            return this;
        }

        @Override
        public ChatMsgFaqFeedbackPrompt build() {
            return new ChatMsgFaqFeedbackPrompt(this);
        }
    }
}
