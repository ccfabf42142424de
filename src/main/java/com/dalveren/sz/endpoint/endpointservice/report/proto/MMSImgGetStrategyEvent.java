package com.dalveren.sz.endpoint.endpointservice.report.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Report of one endpoint strategy fetch: result code, strategy version, cost, retries and fetch type.
 */
public final class MMSImgGetStrategyEvent extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_CODE = 0;
    public static final Integer DEFAULT_STRATEGY_VER = 0;
    public static final Integer DEFAULT_COST = 0;
    public static final Integer DEFAULT_RETRY_COUNT = 0;
    public static final Integer DEFAULT_GET_TYPE = 0;
    public static final String DEFAULT_LATITUDE = "";
    public static final String DEFAULT_LONGITUDE = "";

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer code;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer strategy_ver;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer cost;

    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer retry_count;

    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer get_type;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String latitude;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String longitude;

    public MMSImgGetStrategyEvent(Integer code, Integer strategy_ver, Integer cost, Integer retry_count, Integer get_type, String latitude, String longitude) {
        this.code = code;
        this.strategy_ver = strategy_ver;
        this.cost = cost;
        this.retry_count = retry_count;
        this.get_type = get_type;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    private MMSImgGetStrategyEvent(Builder builder) {
        this(builder.code, builder.strategy_ver, builder.cost, builder.retry_count, builder.get_type, builder.latitude, builder.longitude);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MMSImgGetStrategyEvent)) return false;
        MMSImgGetStrategyEvent o = (MMSImgGetStrategyEvent) other;
        return equals(code, o.code)
                && equals(strategy_ver, o.strategy_ver)
                && equals(cost, o.cost)
                && equals(retry_count, o.retry_count)
                && equals(get_type, o.get_type)
                && equals(latitude, o.latitude)
                && equals(longitude, o.longitude);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = code != null ? code.hashCode() : 0;
            result = result * 37 + (strategy_ver != null ? strategy_ver.hashCode() : 0);
            result = result * 37 + (cost != null ? cost.hashCode() : 0);
            result = result * 37 + (retry_count != null ? retry_count.hashCode() : 0);
            result = result * 37 + (get_type != null ? get_type.hashCode() : 0);
            result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
            result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MMSImgGetStrategyEvent> {

        public Integer code;
        public Integer strategy_ver;
        public Integer cost;
        public Integer retry_count;
        public Integer get_type;
        public String latitude;
        public String longitude;

        public Builder() {
        }

        public Builder(MMSImgGetStrategyEvent message) {
            super(message);
            if (message == null) return;
            this.code = message.code;
            this.strategy_ver = message.strategy_ver;
            this.cost = message.cost;
            this.retry_count = message.retry_count;
            this.get_type = message.get_type;
            this.latitude = message.latitude;
            this.longitude = message.longitude;
        }

        public Builder code(Integer code) {
            this.code = code;
            return this;
        }

        public Builder strategy_ver(Integer strategy_ver) {
            this.strategy_ver = strategy_ver;
            return this;
        }

        public Builder cost(Integer cost) {
            this.cost = cost;
            return this;
        }

        public Builder retry_count(Integer retry_count) {
            this.retry_count = retry_count;
            return this;
        }

        public Builder get_type(Integer get_type) {
            this.get_type = get_type;
            return this;
        }

        public Builder latitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        @Override
        public MMSImgGetStrategyEvent build() {
            return new MMSImgGetStrategyEvent(this);
        }
    }
}
