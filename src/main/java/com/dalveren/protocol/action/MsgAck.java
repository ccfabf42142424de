package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message MsgAck.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class MsgAck extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_REQUESTID = "";
    public static final Long DEFAULT_CHATID = 0L;
    public static final Long DEFAULT_MSGID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String requestid;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long chatid;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long msgid;

    public MsgAck(String requestid, Long chatid, Long msgid) {
        this.requestid = requestid;
        this.chatid = chatid;
        this.msgid = msgid;
    }

    private MsgAck(Builder builder) {
        this(builder.requestid, builder.chatid, builder.msgid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MsgAck)) {
            return false;
        }
        MsgAck o = (MsgAck) other;
        return equals(this.requestid, o.requestid)
                && equals(this.chatid, o.chatid)
                && equals(this.msgid, o.msgid);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (requestid != null ? requestid.hashCode() : 0);
            result = result * 37 + (chatid != null ? chatid.hashCode() : 0);
            result = result * 37 + (msgid != null ? msgid.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MsgAck> {
        public String requestid;
        public Long chatid;
        public Long msgid;

        public Builder() {
        }

        public Builder(MsgAck message) {
            super(message);
            if (message == null) {
                return;
            }
            this.requestid = message.requestid;
            this.chatid = message.chatid;
            this.msgid = message.msgid;
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder chatid(Long chatid) {
            this.chatid = chatid;
            return this;
        }

        public Builder msgid(Long msgid) {
            this.msgid = msgid;
            return this;
        }

        @Override
        public MsgAck build() {
            return new MsgAck(this);
        }
    }
}
