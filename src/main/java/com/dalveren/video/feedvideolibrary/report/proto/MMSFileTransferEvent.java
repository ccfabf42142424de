/*
 * Immutable Wire message for a file-transfer event, with nine optional fields that each carry a
 * protobuf tag and wire type. It is constructed either through Builder.build, which also hands the
 * builder to the Message base, or through the all-fields constructor, and any field may be null.
 * equals compares every field, and hashCode folds all nine fields into a value cached in the
 * inherited hashCode field.
 */
package com.dalveren.video.feedvideolibrary.report.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MMSFileTransferEvent extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Per-field zero and empty defaults, in the form Wire-generated messages declare them.
     */
    public static final Integer DEFAULT_ACTION_ID = 0;

    public static final Integer DEFAULT_SERVICE_INDEX = 0;

    public static final Integer DEFAULT_CODE = 0;

    public static final Integer DEFAULT_SDK_CODE = 0;

    public static final String DEFAULT_SERVICE_ID = "";

    public static final String DEFAULT_VID = "";

    public static final String DEFAULT_EXTEND_ID = "";

    public static final Long DEFAULT_COST = 0L;

    public static final Long DEFAULT_FSIZE = 0L;

    /**
     * Tags 1 to 9 fix each field's number on the wire. Renaming a field keeps the encoding, but
     * changing a tag or a type breaks readers of bytes already encoded.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer action_id;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String service_id;

    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer service_index;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String vid;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer code;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer sdk_code;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String extend_id;

    @ProtoField(tag = 8, type = Message.Datatype.UINT64)
    public final Long cost;

    @ProtoField(tag = 9, type = Message.Datatype.UINT64)
    public final Long fsize;

    /**
     * Copies the builder's fields one by one, then calls setBuilder so the Message base can take
     * whatever else the builder carries. Because the values are copied into final fields, later
     * changes to the builder do not reach this message.
     */
    private MMSFileTransferEvent(Builder b) {
        super();

        this.action_id = b.action_id;
        this.service_id = b.service_id;
        this.service_index = b.service_index;
        this.vid = b.vid;
        this.code = b.code;
        this.sdk_code = b.sdk_code;
        this.extend_id = b.extend_id;
        this.cost = b.cost;
        this.fsize = b.fsize;

        this.setBuilder(b);
    }

    /**
     * Sets the nine fields directly and, unlike the builder path, never calls setBuilder.
     */
    public MMSFileTransferEvent(Integer action_id, String service_id, Integer service_index,
                                String vid, Integer code, Integer sdk_code, String extend_id,
                                Long cost, Long fsize) {
        super();

        this.action_id = action_id;
        this.service_id = service_id;
        this.service_index = service_index;
        this.vid = vid;
        this.code = code;
        this.sdk_code = sdk_code;
        this.extend_id = extend_id;
        this.cost = cost;
        this.fsize = fsize;
    }

    /**
     * Checks identity first, then type, then every field through the base class's null-aware
     * two-argument equals. Two messages with the same values, including the same null fields, are
     * therefore equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MMSFileTransferEvent)) {
            return false;
        }
        MMSFileTransferEvent o = (MMSFileTransferEvent) other;
        return equals(this.action_id, o.action_id)
                && equals(this.service_id, o.service_id)
                && equals(this.service_index, o.service_index)
                && equals(this.vid, o.vid)
                && equals(this.code, o.code)
                && equals(this.sdk_code, o.sdk_code)
                && equals(this.extend_id, o.extend_id)
                && equals(this.cost, o.cost)
                && equals(this.fsize, o.fsize);
    }

    /**
     * hashCode is the inherited cache, where 0 means not yet computed. Each null field counts as
     * 0, and each step multiplies by 37, letting int overflow wrap. A message whose hash works out
     * to exactly 0 is recomputed on every call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = this.action_id != null ? this.action_id.hashCode() : 0;
            result = result * 37 + (this.service_id != null ? this.service_id.hashCode() : 0);
            result = result * 37 + (this.service_index != null ? this.service_index.hashCode() : 0);
            result = result * 37 + (this.vid != null ? this.vid.hashCode() : 0);
            result = result * 37 + (this.code != null ? this.code.hashCode() : 0);
            result = result * 37 + (this.sdk_code != null ? this.sdk_code.hashCode() : 0);
            result = result * 37 + (this.extend_id != null ? this.extend_id.hashCode() : 0);
            result = result * 37 + (this.cost != null ? this.cost.hashCode() : 0);
            result = result * 37 + (this.fsize != null ? this.fsize.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable staging object whose setters return this for chaining and accept null. Each build
     * call copies the current values into a new message, so one builder can produce several
     * messages.
     */
    public static final class Builder extends Message.Builder<MMSFileTransferEvent> {

        public Integer action_id;

        public String service_id;

        public Integer service_index;

        public String vid;

        public Integer code;

        public Integer sdk_code;

        public String extend_id;

        public Long cost;

        public Long fsize;

        public Builder() {
            super();
        }

        /**
         * Starts from an existing message's values, and a null message yields an empty builder.
         */
        public Builder(MMSFileTransferEvent message) {
            super(message);
            if (message == null) return;
            this.action_id = message.action_id;
            this.service_id = message.service_id;
            this.service_index = message.service_index;
            this.vid = message.vid;
            this.code = message.code;
            this.sdk_code = message.sdk_code;
            this.extend_id = message.extend_id;
            this.cost = message.cost;
            this.fsize = message.fsize;
        }

        public Builder action_id(Integer action_id) {
            this.action_id = action_id;
            return this;
        }

        public Builder service_id(String service_id) {
            this.service_id = service_id;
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

        public Builder code(Integer code) {
            this.code = code;
            return this;
        }

        public Builder sdk_code(Integer sdk_code) {
            this.sdk_code = sdk_code;
            return this;
        }

        public Builder extend_id(String extend_id) {
            this.extend_id = extend_id;
            return this;
        }

        public Builder cost(Long cost) {
            this.cost = cost;
            return this;
        }

        public Builder fsize(Long fsize) {
            this.fsize = fsize;
            return this;
        }

        @Override
        public MMSFileTransferEvent build() {
            return new MMSFileTransferEvent(this);
        }
    }
}
