package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

/**
 * Wire message ResponseBatchItemScore.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ResponseBatchItemScore extends Message {
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_ERRCODE = 0;
    public static final List<SearchItemScore> DEFAULT_ITEMS = Collections.emptyList();
    public static final String DEFAULT_REQUESTID = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer errcode;

    @ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = SearchItemScore.class)
    public final List<SearchItemScore> items;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String requestid;

    public ResponseBatchItemScore(Integer errcode, List<SearchItemScore> items, String requestid) {
        this.errcode = errcode;
        this.items = Message.immutableCopyOf(items);
        this.requestid = requestid;
    }

    private ResponseBatchItemScore(Builder builder) {
        this(builder.errcode, builder.items, builder.requestid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ResponseBatchItemScore)) {
            return false;
        }
        ResponseBatchItemScore o = (ResponseBatchItemScore) other;
        return equals(this.errcode, o.errcode)
                && equals(this.items, o.items)
                && equals(this.requestid, o.requestid);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (errcode != null ? errcode.hashCode() : 0);
            result = result * 37 + (items != null ? items.hashCode() : 1);
            result = result * 37 + (requestid != null ? requestid.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ResponseBatchItemScore> {
        public Integer errcode;
        public List<SearchItemScore> items;
        public String requestid;

        public Builder() {
        }

        public Builder(ResponseBatchItemScore message) {
            super(message);
            if (message == null) {
                return;
            }
            this.errcode = message.errcode;
            this.items = Message.copyOf(message.items);
            this.requestid = message.requestid;
        }

        public Builder errcode(Integer errcode) {
            this.errcode = errcode;
            return this;
        }

        public Builder items(List<SearchItemScore> items) {
            this.items = checkForNulls(items);
            return this;
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        @Override
        public ResponseBatchItemScore build() {
            return new ResponseBatchItemScore(this);
        }
    }
}
