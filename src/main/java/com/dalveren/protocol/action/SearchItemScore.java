package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message SearchItemScore.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class SearchItemScore extends Message {
    private static final long serialVersionUID = 0L;
    public static final Long DEFAULT_ITEMID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long itemid;

    public SearchItemScore(Long itemid) {
        this.itemid = itemid;
    }

    private SearchItemScore(Builder builder) {
        this(builder.itemid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SearchItemScore)) {
            return false;
        }
        SearchItemScore o = (SearchItemScore) other;
        return equals(this.itemid, o.itemid);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (itemid != null ? itemid.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchItemScore> {
        public Long itemid;

        public Builder() {
        }

        public Builder(SearchItemScore message) {
            super(message);
            if (message == null) {
                return;
            }
            this.itemid = message.itemid;
        }

        public Builder itemid(Long itemid) {
            this.itemid = itemid;
            return this;
        }

        @Override
        public SearchItemScore build() {
            return new SearchItemScore(this);
        }
    }
}
