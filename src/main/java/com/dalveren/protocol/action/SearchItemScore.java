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
    public static final Long DEFAULT_VIEW_COUNT = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT64)
    public final Long itemid;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long view_count;

    public SearchItemScore(Long itemid, Long view_count) {
        this.itemid = itemid;
        this.view_count = view_count;
    }

    private SearchItemScore(Builder builder) {
        this(builder.itemid, builder.view_count);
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
        return equals(this.itemid, o.itemid) && equals(this.view_count, o.view_count);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (itemid != null ? itemid.hashCode() : 0);
            result = result * 37 + (view_count != null ? view_count.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SearchItemScore> {
        public Long itemid;
        public Long view_count;

        public Builder() {
        }

        public Builder(SearchItemScore message) {
            super(message);
            if (message == null) {
                return;
            }
            this.itemid = message.itemid;
            this.view_count = message.view_count;
        }

        public Builder itemid(Long itemid) {
            this.itemid = itemid;
            return this;
        }

        public Builder view_count(Long view_count) {
            this.view_count = view_count;
            return this;
        }

        @Override
        public SearchItemScore build() {
            return new SearchItemScore(this);
        }
    }
}
