package com.dalveren.video.feedvideolibrary.report.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message for a pre-upload event: action id, cost and vid.
 */
public final class MMSPreUploadEvent extends Message {

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer action_id;

    @ProtoField(tag = 2, type = Message.Datatype.UINT64)
    public final Long cost;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String vid;

    private MMSPreUploadEvent(Builder b) {
        this.action_id = b.action_id;
        this.cost = b.cost;
        this.vid = b.vid;
        this.setBuilder(b);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MMSPreUploadEvent)) {
            return false;
        }
        MMSPreUploadEvent o = (MMSPreUploadEvent) other;
        return equals(action_id, o.action_id) && equals(cost, o.cost) && equals(vid, o.vid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = action_id != null ? action_id.hashCode() : 0;
            result = result * 37 + (cost != null ? cost.hashCode() : 0);
            result = result * 37 + (vid != null ? vid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MMSPreUploadEvent> {

        public Integer action_id;

        public Long cost;

        public String vid;

        public Builder action_id(Integer action_id) {
            this.action_id = action_id;
            return this;
        }

        public Builder cost(Long cost) {
            this.cost = cost;
            return this;
        }

        public Builder vid(String vid) {
            this.vid = vid;
            return this;
        }

        @Override
        public MMSPreUploadEvent build() {
            return new MMSPreUploadEvent(this);
        }
    }
}
