package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

/**
 * Wire message ChatReady.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ChatReady extends Message {
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_INAPP_TIMESTAMP = 0;
    public static final String DEFAULT_REQUESTID = "";
    public static final Long DEFAULT_LAST_MSGID = 0L;
    public static final Boolean DEFAULT_NO_NEED_CHAT = false;
    public static final List<Integer> DEFAULT_BIZ_IDS = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer inapp_timestamp;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String requestid;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long last_msgid;

    @ProtoField(tag = 4, type = Message.Datatype.BOOL)
    public final Boolean no_need_chat;

    @ProtoField(tag = 5, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
    public final List<Integer> biz_ids;

    public ChatReady(Integer inapp_timestamp, String requestid, Long last_msgid, Boolean no_need_chat) {
        this(inapp_timestamp, requestid, last_msgid, no_need_chat, null);
    }

    public ChatReady(Integer inapp_timestamp, String requestid, Long last_msgid, Boolean no_need_chat,
            List<Integer> biz_ids) {
        this.inapp_timestamp = inapp_timestamp;
        this.requestid = requestid;
        this.last_msgid = last_msgid;
        this.no_need_chat = no_need_chat;
        this.biz_ids = Message.immutableCopyOf(biz_ids);
    }

    private ChatReady(Builder builder) {
        this(builder.inapp_timestamp, builder.requestid, builder.last_msgid, builder.no_need_chat, builder.biz_ids);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChatReady)) {
            return false;
        }
        ChatReady o = (ChatReady) other;
        return equals(this.inapp_timestamp, o.inapp_timestamp)
                && equals(this.requestid, o.requestid)
                && equals(this.last_msgid, o.last_msgid)
                && equals(this.no_need_chat, o.no_need_chat)
                && equals(this.biz_ids, o.biz_ids);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (inapp_timestamp != null ? inapp_timestamp.hashCode() : 0);
            result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
            result = result * 37 + (last_msgid != null ? last_msgid.hashCode() : 0);
            result = result * 37 + (no_need_chat != null ? no_need_chat.hashCode() : 0);
            result = result * 37 + (biz_ids != null ? biz_ids.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChatReady> {
        public Integer inapp_timestamp;
        public String requestid;
        public Long last_msgid;
        public Boolean no_need_chat;
        public List<Integer> biz_ids;

        public Builder() {
        }

        public Builder(ChatReady message) {
            super(message);
            if (message == null) {
                return;
            }
            this.inapp_timestamp = message.inapp_timestamp;
            this.requestid = message.requestid;
            this.last_msgid = message.last_msgid;
            this.no_need_chat = message.no_need_chat;
            this.biz_ids = Message.copyOf(message.biz_ids);
        }

        public Builder inapp_timestamp(Integer inapp_timestamp) {
            this.inapp_timestamp = inapp_timestamp;
            return this;
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder last_msgid(Long last_msgid) {
            this.last_msgid = last_msgid;
            return this;
        }

        public Builder no_need_chat(Boolean no_need_chat) {
            this.no_need_chat = no_need_chat;
            return this;
        }

        public Builder biz_ids(List<Integer> biz_ids) {
            this.biz_ids = checkForNulls(biz_ids);
            return this;
        }

        @Override
        public ChatReady build() {
            return new ChatReady(this);
        }
    }
}
