package com.dalveren.sz.picuploadsdk.report.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Report of the upload-finished notification to the image service.
 */
public final class MMSImgNotifyEvent extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_ACTION_ID = 0;
    public static final String DEFAULT_ERROR_MSG = "";
    public static final String DEFAULT_SERVICE_ID = "";
    public static final Integer DEFAULT_COST = 0;
    public static final Integer DEFAULT_CODE = 0;
    public static final Integer DEFAULT_STRATEGY_VER = 0;
    public static final String DEFAULT_IMGID = "";
    public static final Integer DEFAULT_RETRY_COUNT = 0;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer action_id;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String error_msg;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String service_id;

    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer cost;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer code;

    @ProtoField(tag = 6, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer strategy_ver;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String imgid;

    @ProtoField(tag = 8, type = Message.Datatype.UINT32)
    public final Integer retry_count;

    public MMSImgNotifyEvent(Integer action_id, String error_msg, String service_id, Integer cost, Integer code, Integer strategy_ver, String imgid, Integer retry_count) {
        this.action_id = action_id;
        this.error_msg = error_msg;
        this.service_id = service_id;
        this.cost = cost;
        this.code = code;
        this.strategy_ver = strategy_ver;
        this.imgid = imgid;
        this.retry_count = retry_count;
    }

    private MMSImgNotifyEvent(Builder builder) {
        this(builder.action_id, builder.error_msg, builder.service_id, builder.cost, builder.code, builder.strategy_ver, builder.imgid, builder.retry_count);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MMSImgNotifyEvent)) return false;
        MMSImgNotifyEvent o = (MMSImgNotifyEvent) other;
        return equals(action_id, o.action_id)
                && equals(error_msg, o.error_msg)
                && equals(service_id, o.service_id)
                && equals(cost, o.cost)
                && equals(code, o.code)
                && equals(strategy_ver, o.strategy_ver)
                && equals(imgid, o.imgid)
                && equals(retry_count, o.retry_count);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = action_id != null ? action_id.hashCode() : 0;
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            result = result * 37 + (service_id != null ? service_id.hashCode() : 0);
            result = result * 37 + (cost != null ? cost.hashCode() : 0);
            result = result * 37 + (code != null ? code.hashCode() : 0);
            result = result * 37 + (strategy_ver != null ? strategy_ver.hashCode() : 0);
            result = result * 37 + (imgid != null ? imgid.hashCode() : 0);
            result = result * 37 + (retry_count != null ? retry_count.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MMSImgNotifyEvent> {

        public Integer action_id;
        public String error_msg;
        public String service_id;
        public Integer cost;
        public Integer code;
        public Integer strategy_ver;
        public String imgid;
        public Integer retry_count;

        public Builder() {
        }

        public Builder(MMSImgNotifyEvent message) {
            super(message);
            if (message == null) return;
            this.action_id = message.action_id;
            this.error_msg = message.error_msg;
            this.service_id = message.service_id;
            this.cost = message.cost;
            this.code = message.code;
            this.strategy_ver = message.strategy_ver;
            this.imgid = message.imgid;
            this.retry_count = message.retry_count;
        }

        public Builder action_id(Integer action_id) {
            this.action_id = action_id;
            return this;
        }

        public Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public Builder service_id(String service_id) {
            this.service_id = service_id;
            return this;
        }

        public Builder cost(Integer cost) {
            this.cost = cost;
            return this;
        }

        public Builder code(Integer code) {
            this.code = code;
            return this;
        }

        public Builder strategy_ver(Integer strategy_ver) {
            this.strategy_ver = strategy_ver;
            return this;
        }

        public Builder imgid(String imgid) {
            this.imgid = imgid;
            return this;
        }

        public Builder retry_count(Integer retry_count) {
            this.retry_count = retry_count;
            return this;
        }

        @Override
        public MMSImgNotifyEvent build() {
            checkRequiredFields();
            return new MMSImgNotifyEvent(this);
        }
    }
}
