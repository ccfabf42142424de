package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import okio.ByteString;

/**
 * Wire message ChatMsg.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ChatMsg extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_REQUESTID = "";
    public static final String DEFAULT_SIGNATURE = "";
    public static final Integer DEFAULT_FROM_USERID = 0;
    public static final Integer DEFAULT_TO_USERID = 0;
    public static final Integer DEFAULT_TYPE = 0;
    public static final Long DEFAULT_MSGID = 0L;
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    public static final Integer DEFAULT_BIZ_ID = 0;
    public static final Long DEFAULT_CONVERSATION_ID = 0L;
    public static final Integer DEFAULT_TIMESTAMP = 0;
    public static final Integer DEFAULT_OPT = 0;
    public static final Integer DEFAULT_SELLER_USERID = 0;
    public static final Boolean DEFAULT_SUPPORT_FAQ = false;
    public static final Integer DEFAULT_SHOPID = 0;
    public static final Long DEFAULT_ITEMID = 0L;
    public static final Long DEFAULT_ORDERID = 0L;
    public static final Long DEFAULT_CHATID = 0L;
    public static final Integer DEFAULT_SEND_OPTIONS = 0;
    public static final Long DEFAULT_MODELID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String requestid;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String signature;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer from_userid;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer to_userid;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer type;

    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public final Long msgid;

    @ProtoField(tag = 7, type = Message.Datatype.BYTES)
    public final ByteString content;

    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public final Integer biz_id;

    @ProtoField(tag = 9, type = Message.Datatype.INT64)
    public final Long conversation_id;

    @ProtoField(tag = 10, type = Message.Datatype.INT32)
    public final Integer timestamp;

    @ProtoField(tag = 11, type = Message.Datatype.INT32)
    public final Integer opt;

    @ProtoField(tag = 12, type = Message.Datatype.INT32)
    public final Integer seller_userid;

    @ProtoField(tag = 13, type = Message.Datatype.BOOL)
    public final Boolean support_faq;

    @ProtoField(tag = 14, type = Message.Datatype.INT32)
    public final Integer shopid;

    @ProtoField(tag = 15, type = Message.Datatype.INT64)
    public final Long itemid;

    @ProtoField(tag = 16, type = Message.Datatype.INT64)
    public final Long orderid;

    @ProtoField(tag = 17, type = Message.Datatype.INT64)
    public final Long chatid;

    @ProtoField(tag = 18)
    public final ChatReferer referer;

    @ProtoField(tag = 19, type = Message.Datatype.INT32)
    public final Integer send_options;

    @ProtoField(tag = 20, type = Message.Datatype.INT64)
    public final Long modelid;

    public ChatMsg(String requestid, String signature, Integer from_userid, Integer to_userid, Integer type, Long msgid, ByteString content, Integer biz_id, Long conversation_id, Integer timestamp, Integer opt, Integer seller_userid, Boolean support_faq, Integer shopid, Long itemid, Long orderid, Long chatid, ChatReferer referer, Integer send_options, Long modelid) {
        this.requestid = requestid;
        this.signature = signature;
        this.from_userid = from_userid;
        this.to_userid = to_userid;
        this.type = type;
        this.msgid = msgid;
        this.content = content;
        this.biz_id = biz_id;
        this.conversation_id = conversation_id;
        this.timestamp = timestamp;
        this.opt = opt;
        this.seller_userid = seller_userid;
        this.support_faq = support_faq;
        this.shopid = shopid;
        this.itemid = itemid;
        this.orderid = orderid;
        this.chatid = chatid;
        this.referer = referer;
        this.send_options = send_options;
        this.modelid = modelid;
    }

    private ChatMsg(Builder builder) {
        this(builder.requestid, builder.signature, builder.from_userid, builder.to_userid, builder.type, builder.msgid, builder.content, builder.biz_id, builder.conversation_id, builder.timestamp, builder.opt, builder.seller_userid, builder.support_faq, builder.shopid, builder.itemid, builder.orderid, builder.chatid, builder.referer, builder.send_options, builder.modelid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChatMsg)) {
            return false;
        }
        ChatMsg o = (ChatMsg) other;
        return equals(this.requestid, o.requestid)
                && equals(this.signature, o.signature)
                && equals(this.from_userid, o.from_userid)
                && equals(this.to_userid, o.to_userid)
                && equals(this.type, o.type)
                && equals(this.msgid, o.msgid)
                && equals(this.content, o.content)
                && equals(this.biz_id, o.biz_id)
                && equals(this.conversation_id, o.conversation_id)
                && equals(this.timestamp, o.timestamp)
                && equals(this.opt, o.opt)
                && equals(this.seller_userid, o.seller_userid)
                && equals(this.support_faq, o.support_faq)
                && equals(this.shopid, o.shopid)
                && equals(this.itemid, o.itemid)
                && equals(this.orderid, o.orderid)
                && equals(this.chatid, o.chatid)
                && equals(this.referer, o.referer)
                && equals(this.send_options, o.send_options)
                && equals(this.modelid, o.modelid);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (requestid != null ? requestid.hashCode() : 0);
            result = result * 37 + (signature != null ? signature.hashCode() : 0);
            result = result * 37 + (from_userid != null ? from_userid.hashCode() : 0);
            result = result * 37 + (to_userid != null ? to_userid.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (msgid != null ? msgid.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (biz_id != null ? biz_id.hashCode() : 0);
            result = result * 37 + (conversation_id != null ? conversation_id.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + (opt != null ? opt.hashCode() : 0);
            result = result * 37 + (seller_userid != null ? seller_userid.hashCode() : 0);
            result = result * 37 + (support_faq != null ? support_faq.hashCode() : 0);
            result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
            result = result * 37 + (itemid != null ? itemid.hashCode() : 0);
            result = result * 37 + (orderid != null ? orderid.hashCode() : 0);
            result = result * 37 + (chatid != null ? chatid.hashCode() : 0);
            result = result * 37 + (referer != null ? referer.hashCode() : 0);
            result = result * 37 + (send_options != null ? send_options.hashCode() : 0);
            result = result * 37 + (modelid != null ? modelid.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChatMsg> {
        public String requestid;
        public String signature;
        public Integer from_userid;
        public Integer to_userid;
        public Integer type;
        public Long msgid;
        public ByteString content;
        public Integer biz_id;
        public Long conversation_id;
        public Integer timestamp;
        public Integer opt;
        public Integer seller_userid;
        public Boolean support_faq;
        public Integer shopid;
        public Long itemid;
        public Long orderid;
        public Long chatid;
        public ChatReferer referer;
        public Integer send_options;
        public Long modelid;

        public Builder() {
        }

        public Builder(ChatMsg message) {
            super(message);
            if (message == null) {
                return;
            }
            this.requestid = message.requestid;
            this.signature = message.signature;
            this.from_userid = message.from_userid;
            this.to_userid = message.to_userid;
            this.type = message.type;
            this.msgid = message.msgid;
            this.content = message.content;
            this.biz_id = message.biz_id;
            this.conversation_id = message.conversation_id;
            this.timestamp = message.timestamp;
            this.opt = message.opt;
            this.seller_userid = message.seller_userid;
            this.support_faq = message.support_faq;
            this.shopid = message.shopid;
            this.itemid = message.itemid;
            this.orderid = message.orderid;
            this.chatid = message.chatid;
            this.referer = message.referer;
            this.send_options = message.send_options;
            this.modelid = message.modelid;
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder signature(String signature) {
            this.signature = signature;
            return this;
        }

        public Builder from_userid(Integer from_userid) {
            this.from_userid = from_userid;
            return this;
        }

        public Builder to_userid(Integer to_userid) {
            this.to_userid = to_userid;
            return this;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder msgid(Long msgid) {
            this.msgid = msgid;
            return this;
        }

        public Builder content(ByteString content) {
            this.content = content;
            return this;
        }

        public Builder biz_id(Integer biz_id) {
            this.biz_id = biz_id;
            return this;
        }

        public Builder conversation_id(Long conversation_id) {
            this.conversation_id = conversation_id;
            return this;
        }

        public Builder timestamp(Integer timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder opt(Integer opt) {
            this.opt = opt;
            return this;
        }

        public Builder seller_userid(Integer seller_userid) {
            this.seller_userid = seller_userid;
            return this;
        }

        public Builder support_faq(Boolean support_faq) {
            this.support_faq = support_faq;
            return this;
        }

        public Builder shopid(Integer shopid) {
            this.shopid = shopid;
            return this;
        }

        public Builder itemid(Long itemid) {
            this.itemid = itemid;
            return this;
        }

        public Builder orderid(Long orderid) {
            this.orderid = orderid;
            return this;
        }

        public Builder chatid(Long chatid) {
            this.chatid = chatid;
            return this;
        }

        public Builder referer(ChatReferer referer) {
            this.referer = referer;
            return this;
        }

        public Builder send_options(Integer send_options) {
            this.send_options = send_options;
            return this;
        }

        public Builder modelid(Long modelid) {
            this.modelid = modelid;
            return this;
        }

        @Override
        public ChatMsg build() {
            return new ChatMsg(this);
        }
    }
}
