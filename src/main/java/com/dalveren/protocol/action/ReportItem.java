package com.dalveren.protocol.action;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message ReportItem.
 * Fields left unset stay null; readers fall back to the DEFAULT_ values.
 */
public final class ReportItem extends Message {
    private static final long serialVersionUID = 0L;
    public static final String DEFAULT_REQUESTID = "";
    public static final Long DEFAULT_SHOPID = 0L;
    public static final Long DEFAULT_ITEMID = 0L;
    public static final String DEFAULT_REASON = "";

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String requestid;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long shopid;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long itemid;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String reason;

    public ReportItem(String requestid, Long shopid, Long itemid, String reason) {
        this.requestid = requestid;
        this.shopid = shopid;
        this.itemid = itemid;
        this.reason = reason;
    }

    private ReportItem(Builder builder) {
        this(builder.requestid, builder.shopid, builder.itemid, builder.reason);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ReportItem)) {
            return false;
        }
        ReportItem o = (ReportItem) other;
        return equals(this.requestid, o.requestid)
                && equals(this.shopid, o.shopid)
                && equals(this.itemid, o.itemid)
                && equals(this.reason, o.reason);
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = (requestid != null ? requestid.hashCode() : 0);
            result = result * 37 + (shopid != null ? shopid.hashCode() : 0);
            result = result * 37 + (itemid != null ? itemid.hashCode() : 0);
            result = result * 37 + (reason != null ? reason.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ReportItem> {
        public String requestid;
        public Long shopid;
        public Long itemid;
        public String reason;

        public Builder() {
        }

        public Builder(ReportItem message) {
            super(message);
            if (message == null) {
                return;
            }
            this.requestid = message.requestid;
            this.shopid = message.shopid;
            this.itemid = message.itemid;
            this.reason = message.reason;
        }

        public Builder requestid(String requestid) {
            this.requestid = requestid;
            return this;
        }

        public Builder shopid(Long shopid) {
            this.shopid = shopid;
            return this;
        }

        public Builder itemid(Long itemid) {
            this.itemid = itemid;
            return this;
        }

        public Builder reason(String reason) {
            this.reason = reason;
            return this;
        }

        @Override
        public ReportItem build() {
            return new ReportItem(this);
        }
    }
}
