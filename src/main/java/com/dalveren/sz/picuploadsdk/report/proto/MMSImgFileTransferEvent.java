package com.dalveren.sz.picuploadsdk.report.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Report of one image file transfer.
 */
public final class MMSImgFileTransferEvent extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_ACTION_ID = 0;
    public static final String DEFAULT_SERVICE_ID = "";
    public static final Integer DEFAULT_SERVICE_IDX = 0;
    public static final Integer DEFAULT_COST = 0;
    public static final Integer DEFAULT_CODE = 0;
    public static final Integer DEFAULT_FSIZE = 0;
    public static final Integer DEFAULT_STRATEGY_VER = 0;
    public static final String DEFAULT_EXTEND_ID = "";
    public static final String DEFAULT_IMGID = "";
    public static final Integer DEFAULT_RETRY_COUNT = 0;
    public static final String DEFAULT_PROTOCOL = "";
    public static final String DEFAULT_TRANSPORT = "";
    public static final String DEFAULT_UPLOAD_DOMAIN = "";
    public static final String DEFAULT_ERROR_MSG = "";
    public static final String DEFAULT_STORAGE_API_VERSION = "";

    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer action_id;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String service_id;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer service_idx;

    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer cost;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer code;

    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer fsize;

    @ProtoField(tag = 7, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer strategy_ver;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String extend_id;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String imgid;

    @ProtoField(tag = 10, type = Message.Datatype.UINT32)
    public final Integer retry_count;

    @ProtoField(tag = 11, type = Message.Datatype.STRING)
    public final String protocol;

    @ProtoField(tag = 12, type = Message.Datatype.STRING)
    public final String transport;

    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public final String upload_domain;

    @ProtoField(tag = 14, type = Message.Datatype.STRING)
    public final String error_msg;

    @ProtoField(tag = 15, type = Message.Datatype.STRING)
    public final String storage_api_version;

    public MMSImgFileTransferEvent(Integer action_id, String service_id, Integer service_idx, Integer cost, Integer code, Integer fsize, Integer strategy_ver, String extend_id, String imgid, Integer retry_count, String protocol, String transport, String upload_domain, String error_msg, String storage_api_version) {
        this.action_id = action_id;
        this.service_id = service_id;
        this.service_idx = service_idx;
        this.cost = cost;
        this.code = code;
        this.fsize = fsize;
        this.strategy_ver = strategy_ver;
        this.extend_id = extend_id;
        this.imgid = imgid;
        this.retry_count = retry_count;
        this.protocol = protocol;
        this.transport = transport;
        this.upload_domain = upload_domain;
        this.error_msg = error_msg;
        this.storage_api_version = storage_api_version;
    }

    private MMSImgFileTransferEvent(Builder builder) {
        this(builder.action_id, builder.service_id, builder.service_idx, builder.cost, builder.code, builder.fsize, builder.strategy_ver, builder.extend_id, builder.imgid, builder.retry_count, builder.protocol, builder.transport, builder.upload_domain, builder.error_msg, builder.storage_api_version);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MMSImgFileTransferEvent)) return false;
        MMSImgFileTransferEvent o = (MMSImgFileTransferEvent) other;
        return equals(action_id, o.action_id)
                && equals(service_id, o.service_id)
                && equals(service_idx, o.service_idx)
                && equals(cost, o.cost)
                && equals(code, o.code)
                && equals(fsize, o.fsize)
                && equals(strategy_ver, o.strategy_ver)
                && equals(extend_id, o.extend_id)
                && equals(imgid, o.imgid)
                && equals(retry_count, o.retry_count)
                && equals(protocol, o.protocol)
                && equals(transport, o.transport)
                && equals(upload_domain, o.upload_domain)
                && equals(error_msg, o.error_msg)
                && equals(storage_api_version, o.storage_api_version);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = action_id != null ? action_id.hashCode() : 0;
            result = result * 37 + (service_id != null ? service_id.hashCode() : 0);
            result = result * 37 + (service_idx != null ? service_idx.hashCode() : 0);
            result = result * 37 + (cost != null ? cost.hashCode() : 0);
            result = result * 37 + (code != null ? code.hashCode() : 0);
            result = result * 37 + (fsize != null ? fsize.hashCode() : 0);
            result = result * 37 + (strategy_ver != null ? strategy_ver.hashCode() : 0);
            result = result * 37 + (extend_id != null ? extend_id.hashCode() : 0);
            result = result * 37 + (imgid != null ? imgid.hashCode() : 0);
            result = result * 37 + (retry_count != null ? retry_count.hashCode() : 0);
            result = result * 37 + (protocol != null ? protocol.hashCode() : 0);
            result = result * 37 + (transport != null ? transport.hashCode() : 0);
            result = result * 37 + (upload_domain != null ? upload_domain.hashCode() : 0);
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            result = result * 37 + (storage_api_version != null ? storage_api_version.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MMSImgFileTransferEvent> {

        public Integer action_id;
        public String service_id;
        public Integer service_idx;
        public Integer cost;
        public Integer code;
        public Integer fsize;
        public Integer strategy_ver;
        public String extend_id;
        public String imgid;
        public Integer retry_count;
        public String protocol;
        public String transport;
        public String upload_domain;
        public String error_msg;
        public String storage_api_version;

        public Builder() {
        }

        public Builder(MMSImgFileTransferEvent message) {
            super(message);
            if (message == null) return;
            this.action_id = message.action_id;
            this.service_id = message.service_id;
            this.service_idx = message.service_idx;
            this.cost = message.cost;
            this.code = message.code;
            this.fsize = message.fsize;
            this.strategy_ver = message.strategy_ver;
            this.extend_id = message.extend_id;
            this.imgid = message.imgid;
            this.retry_count = message.retry_count;
            this.protocol = message.protocol;
            this.transport = message.transport;
            this.upload_domain = message.upload_domain;
            this.error_msg = message.error_msg;
            this.storage_api_version = message.storage_api_version;
        }

        public Builder action_id(Integer action_id) {
            this.action_id = action_id;
            return this;
        }

        public Builder service_id(String service_id) {
            this.service_id = service_id;
            return this;
        }

        public Builder service_idx(Integer service_idx) {
            this.service_idx = service_idx;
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

        public Builder fsize(Integer fsize) {
            this.fsize = fsize;
            return this;
        }

        public Builder strategy_ver(Integer strategy_ver) {
            this.strategy_ver = strategy_ver;
            return this;
        }

        public Builder extend_id(String extend_id) {
            this.extend_id = extend_id;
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

        public Builder protocol(String protocol) {
            this.protocol = protocol;
            return this;
        }

        public Builder transport(String transport) {
            this.transport = transport;
            return this;
        }

        public Builder upload_domain(String upload_domain) {
            this.upload_domain = upload_domain;
            return this;
        }

        public Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public Builder storage_api_version(String storage_api_version) {
            this.storage_api_version = storage_api_version;
            return this;
        }

        @Override
        public MMSImgFileTransferEvent build() {
            checkRequiredFields();
            return new MMSImgFileTransferEvent(this);
        }
    }
}
