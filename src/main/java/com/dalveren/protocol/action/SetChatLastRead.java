package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message SetChatLastRead.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class SetChatLastRead extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_USERID = 0;
    public static final Long DEFAULT_MSGID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String requestid;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer userid;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long msgid;

    public SetChatLastRead(String requestid, Integer userid, Long msgid) {
        this.requestid = requestid;
        this.userid = userid;
        this.msgid = msgid;
    }

    private SetChatLastRead(Builder builder) {
        this(builder.requestid, builder.userid, builder.msgid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SetChatLastRead)) {
            return false;
        }
        SetChatLastRead o = (SetChatLastRead) other;
        return equals(this.requestid, o.requestid)
                && equals(this.userid, o.userid)
                && equals(this.msgid, o.msgid);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (requestid != null ? requestid.hashCode() : 0);
            result = result * 37 + (userid != null ? userid.hashCode() : 0);
            result = result * 37 + (msgid != null ? msgid.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SetChatLastRead> {
        public String requestid;
        public Integer userid;
        public Long msgid;

        public Builder() {
        }

        public Builder(SetChatLastRead message) {
            super(message);
            if (message == null) {
                return;
            }
            this.requestid = message.requestid;
            this.userid = message.userid;
            this.msgid = message.msgid;
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder userid(Integer userid) {
            this.userid = userid;
            return this;
        }

        public Builder msgid(Long msgid) {
            this.msgid = msgid;
            return this;
        }

        @Override
        public SetChatLastRead build() {
            return new SetChatLastRead(this);
        }
    }
}
