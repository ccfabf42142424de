package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

/**
 * Wire message ResponseGetHotHashTagList.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ResponseGetHotHashTagList extends Message {
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_ERRCODE = 0;
    public static final List<HotHashTagInfo> DEFAULT_HASHTAG_LIST = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer errcode;

    @ProtoField(tag = 2, label = Message.Label.REPEATED, messageType = HotHashTagInfo.class)
    public final List<HotHashTagInfo> hashtag_list;

    public ResponseGetHotHashTagList(Integer errcode, List<HotHashTagInfo> hashtag_list) {
        this.errcode = errcode;
        this.hashtag_list = Message.immutableCopyOf(hashtag_list);
    }

    private ResponseGetHotHashTagList(Builder builder) {
        this(builder.errcode, builder.hashtag_list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ResponseGetHotHashTagList)) {
            return false;
        }
        ResponseGetHotHashTagList o = (ResponseGetHotHashTagList) other;
        return equals(this.errcode, o.errcode)
                && equals(this.hashtag_list, o.hashtag_list);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (errcode != null ? errcode.hashCode() : 0);
            result = result * 37 + (hashtag_list != null ? hashtag_list.hashCode() : 1);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ResponseGetHotHashTagList> {
        public Integer errcode;
        public List<HotHashTagInfo> hashtag_list;

        public Builder() {
        }

        public Builder(ResponseGetHotHashTagList message) {
            super(message);
            if (message == null) {
                return;
            }
            this.errcode = message.errcode;
            this.hashtag_list = Message.copyOf(message.hashtag_list);
        }

        public Builder errcode(Integer errcode) {
            this.errcode = errcode;
            return this;
        }

        public Builder hashtag_list(List<HotHashTagInfo> hashtag_list) {
            this.hashtag_list = checkForNulls(hashtag_list);
            return this;
        }

        @Override
        public ResponseGetHotHashTagList build() {
            return new ResponseGetHotHashTagList(this);
        }
    }
}
