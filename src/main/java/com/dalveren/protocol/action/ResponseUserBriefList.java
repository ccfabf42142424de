package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

/**
 * Wire message ResponseUserBriefList.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ResponseUserBriefList extends Message {
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_ERRCODE = 0;
    public static final String DEFAULT_REQUESTID = "";
    public static final List<UserBrief> DEFAULT_USER = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer errcode;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String requestid;

    @ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = UserBrief.class)
    public final List<UserBrief> user;

    public ResponseUserBriefList(Integer errcode, String requestid, List<UserBrief> user) {
        this.errcode = errcode;
        this.requestid = requestid;
        this.user = Message.immutableCopyOf(user);
    }

    private ResponseUserBriefList(Builder builder) {
        this(builder.errcode, builder.requestid, builder.user);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ResponseUserBriefList)) {
            return false;
        }
        ResponseUserBriefList o = (ResponseUserBriefList) other;
        return equals(this.errcode, o.errcode)
                && equals(this.requestid, o.requestid)
                && equals(this.user, o.user);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (errcode != null ? errcode.hashCode() : 0);
            result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
            result = result * 37 + (user != null ? user.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ResponseUserBriefList> {
        public Integer errcode;
        public String requestid;
        public List<UserBrief> user;

        public Builder() {
        }

        public Builder(ResponseUserBriefList message) {
            super(message);
            if (message == null) {
                return;
            }
            this.errcode = message.errcode;
            this.requestid = message.requestid;
            this.user = Message.copyOf(message.user);
        }

        public Builder errcode(Integer errcode) {
            this.errcode = errcode;
            return this;
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder user(List<UserBrief> user) {
            this.user = checkForNulls(user);
            return this;
        }

        @Override
        public ResponseUserBriefList build() {
            return new ResponseUserBriefList(this);
        }
    }
}
