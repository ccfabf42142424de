package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ChatReferer.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ChatReferer extends Message {
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_ENTRY_POINT = 0;
    public static final String DEFAULT_REQUESTID = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer entry_point;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String requestid;

    public ChatReferer(Integer entry_point, String requestid) {
        this.entry_point = entry_point;
        this.requestid = requestid;
    }

    private ChatReferer(Builder builder) {
        this(builder.entry_point, builder.requestid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ChatReferer)) {
            return false;
        }
        ChatReferer o = (ChatReferer) other;
        return equals(this.entry_point, o.entry_point)
                && equals(this.requestid, o.requestid);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (entry_point != null ? entry_point.hashCode() : 0);
            result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ChatReferer> {
        public Integer entry_point;
        public String requestid;

        public Builder() {
        }

        public Builder(ChatReferer message) {
            super(message);
            if (message == null) {
                return;
            }
            this.entry_point = message.entry_point;
            this.requestid = message.requestid;
        }

        public Builder entry_point(Integer entry_point) {
            this.entry_point = entry_point;
            return this;
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        @Override
        public ChatReferer build() {
            return new ChatReferer(this);
        }
    }
}
