package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message HotHashTagInfo.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class HotHashTagInfo extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_HASHTAG = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String hashtag;

    public HotHashTagInfo(String hashtag) {
        this.hashtag = hashtag;
    }

    private HotHashTagInfo(Builder builder) {
        this(builder.hashtag);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof HotHashTagInfo)) {
            return false;
        }
        HotHashTagInfo o = (HotHashTagInfo) other;
        return equals(this.hashtag, o.hashtag);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (hashtag != null ? hashtag.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<HotHashTagInfo> {
        public String hashtag;

        public Builder() {
        }

        public Builder(HotHashTagInfo message) {
            super(message);
            if (message == null) {
                return;
            }
            this.hashtag = message.hashtag;
        }

        public Builder hashtag(String hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        @Override
        public HotHashTagInfo build() {
            return new HotHashTagInfo(this);
        }
    }
}
