/*
 * Defines the immutable Wire protobuf event for one dial test result: domain, oper, loop round,
 * server_ip, DNS and ping costs, MTR data and HTTP download results. Values are gathered in the
 * nested Builder, whose build() copies them into the final fields through the private constructor,
 * and the Gson names let the same object serialize to JSON. equals compares every field, while
 * hashCode mixes all but mtr_lost_rate and caches the result in the inherited hashCode field.
 */
package com.dalveren.sz.endpoint.dialtest.reporter;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MMCEndpointDetectEvent extends Message {

    public static final String DEFAULT_DOMAIN = "";
    public static final String DEFAULT_OPER = "";
    public static final Integer DEFAULT_LOOP = 0;
    public static final String DEFAULT_SERVER_IP = "";
    /**
     * The defaults chain by reference, so every Integer default here resolves to the same 0 as
     * DEFAULT_LOOP.
     */
    public static final Integer DEFAULT_DNS_COST = MMCEndpointDetectEvent.DEFAULT_LOOP;
    public static final Integer DEFAULT_PING_COST = MMCEndpointDetectEvent.DEFAULT_DNS_COST;
    public static final String DEFAULT_MTR_ROUTERS = "";
    public static final String DEFAULT_MTR_COSTS = "";
    public static final String DEFAULT_MTR_LOST_RATE = "";
    public static final Integer DEFAULT_HTTP_DOWNLOAD_SPEED =
            MMCEndpointDetectEvent.DEFAULT_PING_COST;
    public static final Integer DEFAULT_HTTP_DOWNLOAD_CODE =
            MMCEndpointDetectEvent.DEFAULT_HTTP_DOWNLOAD_SPEED;
    private static final long serialVersionUID = 0L;

    /**
     * Tags 1 to 3 are REQUIRED in the proto schema; the remaining fields are optional and may stay
     * null.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.STRING)
    @SerializedName("domain")
    public final String domain;

    /**
     * Without SerializedName, Gson falls back to the Java field name, which is the same text.
     */
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.STRING)
    public final String oper;

    // 拨测轮次
    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.UINT32)
    public final Integer loop;

    @ProtoField(tag = 4, type = Datatype.STRING)
    @SerializedName("server_ip")
    public final String server_ip;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    @SerializedName("dns_cost")
    public final Integer dns_cost;

    @ProtoField(tag = 6, type = Datatype.UINT32)
    @SerializedName("ping_cost")
    public final Integer ping_cost;

    /**
     * Wire matches fields by tag, not by declaration order, so mtr_costs keeps tag 8 even though
     * it sits before mtr_routers with tag 7; tags 10 and 11 are not used.
     */
    @ProtoField(tag = 8, type = Datatype.STRING)
    @SerializedName("mtr_costs")
    public final String mtr_costs;

    @ProtoField(tag = 7, type = Datatype.STRING)
    @SerializedName("mtr_routers")
    public final String mtr_routers;

    @ProtoField(tag = 9, type = Datatype.STRING)
    @SerializedName("mtr_lost_rate")
    public final String mtr_lost_rate;

    // Http 下载测试 下载速度.
    @ProtoField(tag = 12, type = Datatype.UINT32)
    public final Integer http_download_speed;

    // Http 下载测试 下载错误码.
    @ProtoField(tag = 13, type = Datatype.UINT32)
    public final Integer http_download_code;

    /**
     * Copies the builder values through the public constructor, whose parameter order puts
     * mtr_costs before mtr_routers, then gives the builder to the Wire base class.
     */
    private MMCEndpointDetectEvent(Builder builder) {
        this(
                builder.domain,
                builder.oper,
                builder.loop,
                builder.server_ip,
                builder.dns_cost,
                builder.ping_cost,
                builder.mtr_costs,
                builder.mtr_routers,
                builder.mtr_lost_rate,
                builder.http_download_speed,
                builder.http_download_code);
        setBuilder(builder);
    }

    /**
     * Assigns arguments directly with no defaults, so a null argument leaves that field null;
     * positional order matters because several parameters share a type and a swap still compiles.
     */
    public MMCEndpointDetectEvent(
            String domain,
            String oper,
            Integer loop,
            String server_ip,
            Integer dns_cost,
            Integer ping_cost,
            String mtr_costs,
            String mtr_routers,
            String mtr_lost_rate,
            Integer http_download_speed,
            Integer http_download_code) {
        this.domain = domain;
        this.oper = oper;
        this.loop = loop;
        this.server_ip = server_ip;
        this.dns_cost = dns_cost;
        this.ping_cost = ping_cost;
        this.mtr_costs = mtr_costs;
        this.mtr_routers = mtr_routers;
        this.mtr_lost_rate = mtr_lost_rate;
        this.http_download_speed = http_download_speed;
        this.http_download_code = http_download_code;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MMCEndpointDetectEvent)) {
            return false;
        }
        MMCEndpointDetectEvent o = (MMCEndpointDetectEvent) obj;
        // Each pair goes through the inherited null-safe equals helper, so two null fields count
        // as equal.
        return equals(domain, o.domain)
                && equals(oper, o.oper)
                && equals(loop, o.loop)
                && equals(server_ip, o.server_ip)
                && equals(dns_cost, o.dns_cost)
                && equals(ping_cost, o.ping_cost)
                && equals(mtr_routers, o.mtr_routers)
                && equals(mtr_costs, o.mtr_costs)
                && equals(mtr_lost_rate, o.mtr_lost_rate)
                && equals(http_download_speed, o.http_download_speed)
                && equals(http_download_code, o.http_download_code);
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed; if the mix itself comes out as 0 it is recomputed on every
        // call.
        int result = hashCode;
        if (result == 0) {
            // Each step multiplies by 37 and adds the next field hash, null counting as 0; with
            // only loop = 1 set, the result is 1 after domain, oper and loop, then 37 after
            // server_ip, and so on. mtr_lost_rate is left out, which keeps equal events hashing
            // equally but lets events differing only there collide.
            result = (domain != null ? domain.hashCode() : 0);
            result = result * 37 + (oper != null ? oper.hashCode() : 0);
            result = result * 37 + (loop != null ? loop.hashCode() : 0);
            result = result * 37 + (server_ip != null ? server_ip.hashCode() : 0);
            result = result * 37 + (dns_cost != null ? dns_cost.hashCode() : 0);
            result = result * 37 + (ping_cost != null ? ping_cost.hashCode() : 0);
            result = result * 37 + (mtr_routers != null ? mtr_routers.hashCode() : 0);
            result = result * 37 + (mtr_costs != null ? mtr_costs.hashCode() : 0);
            result = result * 37 + (http_download_speed != null ? http_download_speed.hashCode() : 0);
            result = result * 37 + (http_download_code != null ? http_download_code.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable collector whose public fields may be set directly or through the chained setters
     * below.
     */
    public static final class Builder extends Message.Builder<MMCEndpointDetectEvent> {
        public String domain;
        public String oper;
        public Integer loop;
        public String server_ip;
        public Integer dns_cost;
        public Integer ping_cost;
        public String mtr_routers;
        public String mtr_costs;
        public String mtr_lost_rate;
        public Integer http_download_speed;
        public Integer http_download_code;

        public Builder() {}

        /**
         * Starts from an existing event's values so one field can be changed and a new event
         * built; a null message gives an empty builder.
         */
        public Builder(MMCEndpointDetectEvent message) {
            super(message);
            if (message == null) {
                return;
            }
            this.domain = message.domain;
            this.oper = message.oper;
            this.loop = message.loop;
            this.server_ip = message.server_ip;
            this.dns_cost = message.dns_cost;
            this.ping_cost = message.ping_cost;
            this.mtr_routers = message.mtr_routers;
            this.mtr_costs = message.mtr_costs;
            this.mtr_lost_rate = message.mtr_lost_rate;
            this.http_download_speed = message.http_download_speed;
            this.http_download_code = message.http_download_code;
        }

        public Builder domain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder oper(String oper) {
            this.oper = oper;
            return this;
        }

        public Builder loop(Integer loop) {
            this.loop = loop;
            return this;
        }

        public Builder server_ip(String server_ip) {
            this.server_ip = server_ip;
            return this;
        }

        public Builder dns_cost(Integer dns_cost) {
            this.dns_cost = dns_cost;
            return this;
        }

        public Builder ping_cost(Integer ping_cost) {
            this.ping_cost = ping_cost;
            return this;
        }

        public Builder mtr_routers(String mtr_routers) {
            this.mtr_routers = mtr_routers;
            return this;
        }

        public Builder mtr_costs(String mtr_costs) {
            this.mtr_costs = mtr_costs;
            return this;
        }

        public Builder mtr_lost_rate(String mtr_lost_rate) {
            this.mtr_lost_rate = mtr_lost_rate;
            return this;
        }

        public Builder http_download_speed(Integer http_download_speed) {
            this.http_download_speed = http_download_speed;
            return this;
        }

        public Builder http_download_code(Integer http_download_code) {
            this.http_download_code = http_download_code;
            return this;
        }

        @Override
        public MMCEndpointDetectEvent build() {
            return new MMCEndpointDetectEvent(this);
        }
    }
}
