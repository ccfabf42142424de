package com.dalveren.video.feedvideolibrary.report.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Wire message for a report-upload event: action id, cost, code, service index, vid and service id.
 */
public final class MMSReportUploadEvent extends Message {

    private static final long serialVersionUID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer action_id;

    @ProtoField(tag = 2, type = Message.Datatype.UINT64)
    public final Long cost;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer code;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer service_index;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String vid;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String service_id;

    private MMSReportUploadEvent(Builder b) {
        this.action_id = b.action_id;
        this.cost = b.cost;
        this.code = b.code;
        this.service_index = b.service_index;
        this.vid = b.vid;
        this.service_id = b.service_id;
        this.setBuilder(b);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MMSReportUploadEvent)) {
            return false;
        }
        MMSReportUploadEvent o = (MMSReportUploadEvent) other;
        return equals(action_id, o.action_id) && equals(cost, o.cost) && equals(code, o.code)
                && equals(service_index, o.service_index) && equals(vid, o.vid)
                && equals(service_id, o.service_id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = action_id != null ? action_id.hashCode() : 0;
            result = result * 37 + (cost != null ? cost.hashCode() : 0);
            result = result * 37 + (code != null ? code.hashCode() : 0);
            result = result * 37 + (service_index != null ? service_index.hashCode() : 0);
            result = result * 37 + (vid != null ? vid.hashCode() : 0);
            result = result * 37 + (service_id != null ? service_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MMSReportUploadEvent> {

        public Integer action_id;

        public Long cost;

        public Integer code;

        public Integer service_index;

        public String vid;

        public String service_id;

        public Builder action_id(Integer action_id) {
            this.action_id = action_id;
            return this;
        }

        public Builder cost(Long cost) {
            this.cost = cost;
            return this;
        }

        public Builder code(Integer code) {
            this.code = code;
            return this;
        }

        public Builder service_index(Integer service_index) {
            this.service_index = service_index;
            return this;
        }

        public Builder vid(String vid) {
            this.vid = vid;
            return this;
        }

        public Builder service_id(String service_id) {
            this.service_id = service_id;
            return this;
        }

        @Override
        public MMSReportUploadEvent build() {
            return new MMSReportUploadEvent(this);
        }
    }
}
