package com.dalveren.protocol.action;

import com.dalveren.protocol.shop.SimpleAction;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

/**
 * Wire message ResponseActionIdList.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ResponseActionIdList extends Message {
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_ERRCODE = 0;
    public static final String DEFAULT_REQUESTID = "";
    public static final List<SimpleAction> DEFAULT_SIMPLE_ACTION_LIST = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer errcode;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String requestid;

    @ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = SimpleAction.class)
    public final List<SimpleAction> simple_action_list;

    public ResponseActionIdList(Integer errcode, String requestid, List<SimpleAction> simple_action_list) {
        this.errcode = errcode;
        this.requestid = requestid;
        this.simple_action_list = Message.immutableCopyOf(simple_action_list);
    }

    private ResponseActionIdList(Builder builder) {
        this(builder.errcode, builder.requestid, builder.simple_action_list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ResponseActionIdList)) {
            return false;
        }
        ResponseActionIdList o = (ResponseActionIdList) other;
        return equals(this.errcode, o.errcode)
                && equals(this.requestid, o.requestid)
                && equals(this.simple_action_list, o.simple_action_list);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (errcode != null ? errcode.hashCode() : 0);
            result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
            result = result * 37 + (simple_action_list != null ? simple_action_list.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ResponseActionIdList> {
        public Integer errcode;
        public String requestid;
        public List<SimpleAction> simple_action_list;

        public Builder() {
        }

        public Builder(ResponseActionIdList message) {
            super(message);
            if (message == null) {
                return;
            }
            this.errcode = message.errcode;
            this.requestid = message.requestid;
            this.simple_action_list = Message.copyOf(message.simple_action_list);
        }

        public Builder errcode(Integer errcode) {
            this.errcode = errcode;
            return this;
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder simple_action_list(List<SimpleAction> simple_action_list) {
            this.simple_action_list = checkForNulls(simple_action_list);
            return this;
        }

        @Override
        public ResponseActionIdList build() {
            return new ResponseActionIdList(this);
        }
    }
}
