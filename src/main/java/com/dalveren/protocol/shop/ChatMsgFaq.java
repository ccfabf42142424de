package com.dalveren.protocol.shop;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

/**
 * Wire message ChatMsgFaq.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ChatMsgFaq extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_OPENING = "";
    public static final Long DEFAULT_USERID = 0L;
    public static final Long DEFAULT_SHOPID = 0L;
    public static final Long DEFAULT_FAQ_ID = 0L;
    public static final List<ChatMsgFaqCategory> DEFAULT_CATEGORIES = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String opening;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long userid;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long shopid;

    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public final Long faq_id;

    @ProtoField(tag = 5, label = Message.Label.REPEATED, messageType = ChatMsgFaqCategory.class)
    public final List<ChatMsgFaqCategory> categories;

    public ChatMsgFaq(String opening, Long userid, Long shopid, Long faq_id, List<ChatMsgFaqCategory> categories) {
        this.opening = opening;
        this.userid = userid;
        this.shopid = shopid;
        this.faq_id = faq_id;
        this.categories = Message.immutableCopyOf(categories);
    }

    private ChatMsgFaq(Builder builder) {
        this(builder.opening, builder.userid, builder.shopid, builder.faq_id, builder.categories);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChatMsgFaq)) {
            return false;
        }
        ChatMsgFaq o = (ChatMsgFaq) other;
        return equals(this.opening, o.opening)
                && equals(this.userid, o.userid)
                && equals(this.shopid, o.shopid)
                && equals(this.faq_id, o.faq_id)
                && equals(this.categories, o.categories);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (opening != null ? opening.hashCode() : 0);
            result = result * 37 + (userid != null ? userid.hashCode() : 0);
            result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
            result = result * 37 + (faq_id != null ? faq_id.hashCode() : 0);
            result = result * 37 + (categories != null ? categories.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChatMsgFaq> {
        public String opening;
        public Long userid;
        public Long shopid;
        public Long faq_id;
        public List<ChatMsgFaqCategory> categories;

        public Builder() {
        }

        public Builder(ChatMsgFaq message) {
            super(message);
            if (message == null) {
                return;
            }
            this.opening = message.opening;
            this.userid = message.userid;
            this.shopid = message.shopid;
            this.faq_id = message.faq_id;
            this.categories = Message.copyOf(message.categories);
        }

        public Builder opening(String opening) {
            this.opening = opening;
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

        public Builder categories(List<ChatMsgFaqCategory> categories) {
            this.categories = checkForNulls(categories);
            return this;
        }

        @Override
        public ChatMsgFaq build() {
            return new ChatMsgFaq(this);
        }
    }
}
