/*
 * Holds one report record for a pre-upload step as a Wire protobuf message with eight fields. Two
 * of them are required: action_id (tag 1) and strategy_ver (tag 6). Callers fill a Builder through
 * its chained setters and call build(), which has the Wire base check the required fields before
 * the private constructor copies the builder's values into final fields. The public all-argument
 * constructor builds a message directly and skips that check. equals and hashCode cover all eight
 * fields, and the hash is cached in the base class after the first nonzero result.
 */
package com.dalveren.sz.picuploadsdk.report.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 预上传事件
 */

public final class MMSImgPreuploadEvent extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Declared default values for each field. The class itself never substitutes them, so a field
     * that was never set stays null rather than taking its default.
     */
    public static final Integer DEFAULT_ACTION_ID = 0;
    public static final Integer DEFAULT_SERVICE_LEN = 0;
    public static final String DEFAULT_FIRST_SERVICE_ID = "";
    public static final Integer DEFAULT_IMG_IDS_LEN = 0;
    public static final Integer DEFAULT_COST = 0;
    public static final Integer DEFAULT_STRATEGY_VER = 0;
    public static final Integer DEFAULT_RETRY_COUNT = 0;
    public static final String DEFAULT_ERROR_MSG = "";

    /**
     * Required, like strategy_ver: build() fails while either is null. Fields declared UINT32 are
     * unsigned 32-bit values on the wire but are held here in a signed Integer.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer action_id;

    /**
     * service_ids 数组长度
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer service_len;

    /**
     * service_ids 第一个元素
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String first_service_id;

    /**
     * imgs_id 数组长度
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer img_ids_len;

    /**
     * 实际耗时
     *
     * **/
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer cost;

    /**
     *  策略版本
     * **/
    @ProtoField(tag = 6, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer strategy_ver;


    /**
     *  重试上报次数
     * **/
    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer retry_count;

    /**
     * 错误信息
     */
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String error_msg;

    /**
     * Used only by build(), after the required-field check. It delegates the field copy to the
     * public constructor, then setBuilder gives the builder to the Wire base so that its unknown
     * fields carry over to the message.
     */
    private MMSImgPreuploadEvent(Builder builder) {
        this(builder.action_id, builder.service_len, builder.first_service_id, builder.img_ids_len, builder.cost, builder.strategy_ver, builder.retry_count, builder.error_msg);
        setBuilder(builder);
    }

    /**
     * Assigns the values as given, nulls included, with no required-field check, so a message with
     * a null action_id or strategy_ver can be made this way.
     */
    public MMSImgPreuploadEvent(Integer action_id, Integer service_len, String first_service_id, Integer img_ids_len, Integer cost, Integer strategy_ver, Integer retry_count, String error_msg) {
        this.action_id = action_id;
        this.service_len = service_len;
        this.first_service_id = first_service_id;
        this.img_ids_len = img_ids_len;
        this.cost = cost;
        this.strategy_ver = strategy_ver;
        this.retry_count = retry_count;
        this.error_msg = error_msg;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance short-circuits to true, and null or any other type fails the
        // instanceof test.
        if (other == this) return true;
        if (!(other instanceof MMSImgPreuploadEvent)) return false;
        MMSImgPreuploadEvent o = (MMSImgPreuploadEvent) other;
        // Compares field by field through the base class helper, which treats two nulls as equal.
        // Unknown fields are not part of this comparison.
        return equals(action_id, o.action_id)
                && equals(service_len, o.service_len)
                && equals(first_service_id, o.first_service_id)
                && equals(img_ids_len, o.img_ids_len)
                && equals(cost, o.cost)
                && equals(strategy_ver, o.strategy_ver)
                && equals(retry_count, o.retry_count)
                && equals(error_msg, o.error_msg);
    }

    @Override
    public int hashCode() {
        // hashCode is a cached field of the base Message, where 0 means not yet computed. If the
        // combined hash itself comes out 0, for example when every field is null, it is recomputed
        // on each call.
        int result = hashCode;
        if (result == 0) {
            result = action_id != null ? action_id.hashCode() : 0;
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // For example, action_id 1 and service_len 2 give 1, then 1*37+2 = 39, then 39*37 =
            // 1443 for a null first_service_id. int overflow simply wraps.
            result = result * 37 + (service_len != null ? service_len.hashCode() : 0);
            result = result * 37 + (first_service_id != null ? first_service_id.hashCode() : 0);
            result = result * 37 + (img_ids_len != null ? img_ids_len.hashCode() : 0);
            result = result * 37 + (cost != null ? cost.hashCode() : 0);
            result = result * 37 + (strategy_ver != null ? strategy_ver.hashCode() : 0);
            result = result * 37 + (retry_count != null ? retry_count.hashCode() : 0);
            result = result * 37 + (error_msg != null ? error_msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable collector for the message fields. The fields can be assigned directly or through the
     * chained setters, each of which stores its argument without checks and returns this.
     */
    public static final class Builder extends Message.Builder<MMSImgPreuploadEvent> {

        public Integer action_id;
        public Integer service_len;
        public String first_service_id;
        public Integer img_ids_len;
        public Integer cost;
        public Integer strategy_ver;
        public Integer retry_count;
        public String error_msg;

        public Builder() {
        }

        /**
         * Copy constructor for editing an existing message: super(message) lets the Wire base take
         * over its unknown fields, and a null message leaves every field null.
         */
        public Builder(MMSImgPreuploadEvent message) {
            super(message);
            if (message == null) return;
            this.action_id = message.action_id;
            this.service_len = message.service_len;
            this.first_service_id = message.first_service_id;
            this.img_ids_len = message.img_ids_len;
            this.cost = message.cost;
            this.strategy_ver = message.strategy_ver;
            this.retry_count = message.retry_count;
            this.error_msg = message.error_msg;
        }

        /**
         * The setters are declared in no relation to the tag order. Call order does not matter
         * either, because build() reads all fields at once.
         */
        public Builder service_len(Integer service_len) {
            this.service_len = service_len;
            return this;
        }

        public Builder strategy_ver(Integer strategy_ver) {
            this.strategy_ver = strategy_ver;
            return this;
        }

        public Builder retry_count(Integer retry_count) {
            this.retry_count = retry_count;
            return this;
        }

        public Builder error_msg(String error_msg) {
            this.error_msg = error_msg;
            return this;
        }

        public Builder action_id(Integer action_id) {
            this.action_id = action_id;
            return this;
        }

        public Builder first_service_id(String first_service_id) {
            this.first_service_id = first_service_id;
            return this;
        }

        public Builder img_ids_len(Integer img_ids_len) {
            this.img_ids_len = img_ids_len;
            return this;
        }

        public Builder cost(Integer cost) {
            this.cost = cost;
            return this;
        }

        @Override
        public MMSImgPreuploadEvent build() {
            // Throws IllegalStateException naming a missing required field (action_id or
            // strategy_ver) before any message is constructed.
            checkRequiredFields();
            return new MMSImgPreuploadEvent(this);
        }
    }
}
